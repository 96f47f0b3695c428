/*
 * Image view for one clock hand, holding the angles and time values that the activity and the
 * updater runnables read and write. Its handler and pending runnable are public, so a caller can
 * cancel a scheduled update with removeCallbacks.
 */
package com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_clock;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import clock.ui.SecondUpdater;

public class ClocksHands extends AppCompatImageView {

    public boolean enabled = true;
    public Handler handler;

    public Runnable pendingUpdate;


    public int unit;
    public float hourAngle;
    public float minuteAngle;
    public float timeValue;

    public float secondAngle;
    public float second;

    public ClocksHands(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public static void setupHand(ClocksHands hand, float angle, Drawable drawable) {
        // The pivot is the horizontal middle, two-thirds of the way down, the same pivot the
        // activity's reset animations use.
        hand.setPivotX(hand.getWidth() / 2);
        hand.setPivotY(hand.getHeight() / 1.5F);

        hand.setImageDrawable(drawable);
        hand.setRotation(angle);
    }


    public void postHandImage(final Drawable handImage) {
        // Each call creates a new main-thread handler and runnable and replaces the references to
        // any earlier ones.
        handler = new Handler(Looper.getMainLooper());
        pendingUpdate = new SecondUpdater(this, handImage);
        handler.post(pendingUpdate);
    }
}
