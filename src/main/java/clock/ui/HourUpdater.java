/*
 * Repeating task that reads the current time, shows the 12-hour hour in hourView, works out the
 * hour hand's angle from the hour and minute, and passes it with the drawable to
 * ClocksHands.setupHand. It then posts itself again on hands.handler, so once started it keeps
 * running until removed from that handler.
 */
package clock.ui;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.TextView;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_clock.ClocksHands;

import java.util.Calendar;

public class HourUpdater implements Runnable {
    public final ClocksHands hands;
    public final long delay;
    public final TextView hourView;
    public final Drawable drawable;

    public HourUpdater(ClocksHands hands, long delay, TextView hourView, Drawable drawable) {
        this.hands = hands;
        this.delay = delay;
        this.hourView = hourView;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        long correctedDelay;
        // Only a run that finds hands.enabled set uses the given delay, and it clears the flag, so
        // every later run waits 1000 ms.
        if (hands.enabled) {
            correctedDelay = delay;
            hands.enabled = false;
        } else {
            correctedDelay = 1000;
        }

        Calendar rightNow = Calendar.getInstance();
        hands.unit = rightNow.get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY 13 to 23 becomes 1 to 11; 12 stays 12 and midnight stays 0.
        hands.unit = (hands.unit > 12) ? hands.unit - 12 : hands.unit;

        if (hands.unit <= 9)
            hourView.setText('0' + String.valueOf(hands.unit));
        else
            hourView.setText(String.valueOf(hands.unit));

        hands.timeValue = rightNow.get(Calendar.MINUTE);
        // Calendar.HOUR is 0 to 11. Example for 3:30: the minute share is 30/60*360/12 = 15, the
        // hour part (3+12)/12*360 = 450 wraps to 90, total 105 degrees.
        float hour = rightNow.get(Calendar.HOUR);
        // only the hour part is wrapped to 360, the minute share is added afterwards
        hands.hourAngle = hands.timeValue / 60.0f * 360 / 12 + ((hour + 12) / 12.0f) * 360 % 360;
        ClocksHands.setupHand(hands, hands.hourAngle, drawable);
        hands.handler.postDelayed(this, correctedDelay);
        Log.d("TAG", "stop: ");
    }
}
