/*
 * Repeating task that reads the current minute, shows it zero-padded in minuteView, turns it into
 * hands.minuteAngle and passes that with the drawable to ClocksHands.setupHand, then reposts
 * itself on hands.handler.
 */
package clock.ui;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_clock.ClocksHands;

import java.util.Calendar;

public class MinuteUpdater implements Runnable {
    public final ClocksHands hands;
    public final long delay;
    public final TextView minuteView;
    public final Drawable drawable;

    public MinuteUpdater(ClocksHands hands, long delay, TextView minuteView, Drawable drawable) {
        this.hands = hands;
        this.delay = delay;
        this.minuteView = minuteView;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        long realDelay;
        // The given delay is used only by a run that finds hands.enabled set, which then clears
        // the flag; every other run waits 1000 ms.
        if (hands.enabled) {
            realDelay = delay;
            hands.enabled = false;
        } else
            realDelay = 1000;

        Calendar rightNow = Calendar.getInstance();
        hands.timeValue = rightNow.get(Calendar.MINUTE);

        String minute = String.valueOf((int) hands.timeValue);
        // Minutes 0 to 9 get a leading zero, so 5 shows as 05.
        if (hands.timeValue <= 9) {
            minute = '0' + minute;
            minuteView.setText(minute);
        } else
            minuteView.setText(minute);

        hands.minuteAngle = hands.timeValue / 60 * 360;
        ClocksHands.setupHand(hands, hands.minuteAngle, drawable);
        hands.handler.postDelayed(this, realDelay);
    }
}
