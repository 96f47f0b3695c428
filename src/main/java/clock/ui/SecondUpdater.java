/*
 * Repeating task that sets the second hand from the current second via ClocksHands.setupHand and
 * reposts itself on hands.handler.
 */
package clock.ui;

import android.graphics.drawable.Drawable;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_clock.ClocksHands;

import java.util.Calendar;

public class SecondUpdater implements Runnable {
    public final ClocksHands hands;
    public final Drawable drawable;

    public SecondUpdater(ClocksHands hands, Drawable drawable) {
        this.hands = hands;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        long secondsDelay = 1000;
        // A run that finds hands.enabled set posts the next run with no delay and clears the flag;
        // otherwise runs come 1000 ms apart.
        if (hands.enabled) {
            secondsDelay = 0;
            hands.enabled = false;
        }

        Calendar rightNow = Calendar.getInstance();
        hands.second = rightNow.get(Calendar.SECOND);
        // Each second is 6 degrees of the dial: 15 seconds gives 90.
        hands.secondAngle = hands.second / 60.0f * 360;
        ClocksHands.setupHand(hands, hands.secondAngle, drawable);
        hands.handler.postDelayed(this, secondsDelay);
    }
}
