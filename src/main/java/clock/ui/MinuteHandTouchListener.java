/*
 * Lets the user drag the minute hand while activity.passwordPending is set, turning it by the
 * angle MainActivity.angleBetween gives for the touch point around the view's pivot and showing
 * the two-digit minute in activity.minuteText. The minute hand is not snapped on release.
 */
package clock.ui;

import android.view.MotionEvent;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_clock.MainActivity;

public class MinuteHandTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public MinuteHandTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View clockHand, MotionEvent event) {
        float touchMinuteX = event.getX();
        float touchMinuteY = event.getY();

        float pivotX = clockHand.getPivotX();
        float pivotY = clockHand.getPivotY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN reapplies the current rotation, so the hand does not jump when a touch
                // starts.
                clockHand.setRotation(clockHand.getRotation());
                break;
            case MotionEvent.ACTION_MOVE:
                if (activity.passwordPending) {
                    float touchAngle = MainActivity.angleBetween(activity, pivotX, pivotY, touchMinuteX, touchMinuteY);
                    if (touchAngle < 0) {
                        touchAngle = 360 + touchAngle;
                    }

                    clockHand.setRotation((clockHand.getRotation() + touchAngle) % 360);

                    // The rotation is scaled to a minute with integer truncation: 93.5 degrees
                    // gives 5610 / 360 = 15.
                    int timeMinute = (int) (clockHand.getRotation() * 60) / 360;
                    String time;
                    if (timeMinute < 10)
                        time = "0" + timeMinute;
                    else
                        time = String.valueOf(timeMinute);

                    activity.minuteText.setText(time);
                }
                break;
        }
        // Consuming every event keeps the later MOVE events of the gesture coming to this
        // listener.
        return true;
    }
}
