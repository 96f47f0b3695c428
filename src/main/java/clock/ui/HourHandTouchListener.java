/*
 * Lets the user drag the hour hand around its pivot while activity.passwordPending is set, turning
 * it by the angle MainActivity.angleBetween reports for the touch point and showing the matching
 * hour, 12 or 01 to 11, in activity.hourText. On release the hand is snapped to the nearest
 * multiple of 30 degrees. Touch and pivot coordinates are written into the activity's shared
 * fields hourStartAngle, minuteStartAngle, minuteAngle and secondAngle on every event, before the
 * action is checked, so other code reading those fields sees the latest touch.
 */
package clock.ui;

import android.view.MotionEvent;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_clock.MainActivity;

public class HourHandTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public HourHandTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The touch position goes into these angle-named fields as raw X and Y pixel values in the
        // view's own coordinates, so after this they hold coordinates, not angles.
        activity.hourStartAngle = event.getX();
        activity.minuteStartAngle = event.getY();

        // Pivot of the touched view, the point the hand turns around, which is passed to
        // angleBetween as the centre.
        activity.minuteAngle = v.getPivotX();
        activity.secondAngle = v.getPivotY();

        // Only MOVE and UP are handled; DOWN and any other action leave just the fields above
        // updated.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // While passwordPending is false the hand cannot be turned and the hour text stays
                // as it is.
                if (activity.passwordPending) {
                    float touchAngle = MainActivity.angleBetween(activity, activity.minuteAngle, activity.secondAngle, activity.hourStartAngle,
                            activity.minuteStartAngle);
                    // A negative result is shifted into the 0 to 360 range, for example -30
                    // becomes 330, so the value is treated as degrees.
                    if (touchAngle < 0) {
                        touchAngle = 360 + touchAngle;
                    }

                    // The int cast cuts the step to whole degrees before it is added, and the
                    // modulo keeps the sum under 360 when the rotation starts non-negative: 350
                    // plus 20 gives 370, stored as 10.
                    v.setRotation((v.getRotation() + (int) touchAngle) % 360);

                    // The ranges below split the dial into 30 degree sectors centred on each hour
                    // mark, each written as two 15 degree halves, so hour h covers above 30h-15 up
                    // to 30h+15. For example 100 degrees falls in the 90 to 105 half and shows 03.
                    float hourAngle = v.getRotation();
                    // Hour 12 spans the wrap point, so it needs two ranges, just above 0 and above
                    // 345. A rotation of exactly 0 matches no range and leaves the text unchanged.
                    if (hourAngle > 0 && hourAngle <= 15f) {
                        activity.hourText.setText("12");
                    }
                    if (hourAngle > 345 && hourAngle <= 360f) {
                        activity.hourText.setText("12");
                    }
                    if (hourAngle > 15f && hourAngle <= 30f) {
                        activity.hourText.setText("01");
                    }
                    if (hourAngle > 30f && hourAngle <= 45f) {
                        activity.hourText.setText("01");
                    }
                    if (hourAngle > 45f && hourAngle <= 60f) {
                        activity.hourText.setText("02");
                    }
                    if (hourAngle > 60f && hourAngle <= 75f) {
                        activity.hourText.setText("02");
                    }
                    if (hourAngle > 75f && hourAngle <= 90f) {
                        activity.hourText.setText("03");
                    }
                    if (hourAngle > 90f && hourAngle <= 105f) {
                        activity.hourText.setText("03");
                    }
                    if (hourAngle > 105f && hourAngle <= 120f) {
                        activity.hourText.setText("04");
                    }
                    if (hourAngle > 120f && hourAngle <= 135f) {
                        activity.hourText.setText("04");
                    }
                    if (hourAngle > 135f && hourAngle <= 150f) {
                        activity.hourText.setText("05");
                    }
                    if (hourAngle > 150f && hourAngle <= 165f) {
                        activity.hourText.setText("05");
                    }
                    if (hourAngle > 165f && hourAngle <= 180f) {
                        activity.hourText.setText("06");
                    }
                    if (hourAngle > 180f && hourAngle <= 195f) {
                        activity.hourText.setText("06");
                    }
                    if (hourAngle > 195f && hourAngle <= 210f) {
                        activity.hourText.setText("07");
                    }
                    if (hourAngle > 210f && hourAngle <= 225f) {
                        activity.hourText.setText("07");
                    }
                    if (hourAngle > 225f && hourAngle <= 240f) {
                        activity.hourText.setText("08");
                    }
                    if (hourAngle > 240f && hourAngle <= 255f) {
                        activity.hourText.setText("08");
                    }
                    if (hourAngle > 255f && hourAngle <= 270f) {
                        activity.hourText.setText("09");
                    }
                    if (hourAngle > 270f && hourAngle <= 285f) {
                        activity.hourText.setText("09");
                    }
                    if (hourAngle > 285f && hourAngle <= 300f) {
                        activity.hourText.setText("10");
                    }
                    if (hourAngle > 300f && hourAngle <= 315f) {
                        activity.hourText.setText("10");
                    }
                    if (hourAngle > 315f && hourAngle <= 330f) {
                        activity.hourText.setText("11");
                    }
                    if (hourAngle > 330f && hourAngle <= 345f) {
                        activity.hourText.setText("11");
                    }

                }
                break;
            }

            // On release the hand is snapped to its sector's hour mark using the same sector edges
            // as the text above, so the hand position and the shown hour agree.
            case MotionEvent.ACTION_UP: {
                if (activity.passwordPending) {
                    // The rotation is read from the touched view, but the snapped rotation is
                    // applied to activity.hourHand.
                    float hourAngle = v.getRotation();
                    // Just above 0 snaps to 0 while just above 345 snaps to 360, and both draw the
                    // hand at 12. Exactly 0 matches no range and is left alone. Example: 44 lies
                    // in the 30 to 45 range and snaps to 30.
                    if (hourAngle > 0 && hourAngle <= 15f) {
                        activity.hourHand.setRotation(0f);
                    }
                    if (hourAngle > 15f && hourAngle <= 30f) {
                        activity.hourHand.setRotation(30f);
                    }
                    if (hourAngle > 30f && hourAngle <= 45f) {
                        activity.hourHand.setRotation(30f);
                    }
                    if (hourAngle > 45f && hourAngle <= 60f) {
                        activity.hourHand.setRotation(60f);
                    }
                    if (hourAngle > 60f && hourAngle <= 75f) {
                        activity.hourHand.setRotation(60f);
                    }
                    if (hourAngle > 75f && hourAngle <= 90f) {
                        activity.hourHand.setRotation(90f);
                    }
                    if (hourAngle > 90f && hourAngle <= 105f) {
                        activity.hourHand.setRotation(90f);
                    }
                    if (hourAngle > 105f && hourAngle <= 120f) {
                        activity.hourHand.setRotation(120f);
                    }
                    if (hourAngle > 120f && hourAngle <= 135f) {
                        activity.hourHand.setRotation(120f);
                    }
                    if (hourAngle > 135f && hourAngle <= 150f) {
                        activity.hourHand.setRotation(150f);
                    }
                    if (hourAngle > 150f && hourAngle <= 165f) {
                        activity.hourHand.setRotation(150f);
                    }
                    if (hourAngle > 165f && hourAngle <= 180f) {
                        activity.hourHand.setRotation(180f);
                    }
                    if (hourAngle > 180f && hourAngle <= 195f) {
                        activity.hourHand.setRotation(180f);
                    }
                    if (hourAngle > 195f && hourAngle <= 210f) {
                        activity.hourHand.setRotation(210f);
                    }
                    if (hourAngle > 210f && hourAngle <= 225f) {
                        activity.hourHand.setRotation(210f);
                    }
                    if (hourAngle > 225f && hourAngle <= 240f) {
                        activity.hourHand.setRotation(240f);
                    }
                    if (hourAngle > 240f && hourAngle <= 255f) {
                        activity.hourHand.setRotation(240f);
                    }
                    if (hourAngle > 255f && hourAngle <= 270f) {
                        activity.hourHand.setRotation(270f);
                    }
                    if (hourAngle > 270f && hourAngle <= 285f) {
                        activity.hourHand.setRotation(270f);
                    }
                    if (hourAngle > 285f && hourAngle <= 300f) {
                        activity.hourHand.setRotation(300f);
                    }
                    if (hourAngle > 300f && hourAngle <= 315f) {
                        activity.hourHand.setRotation(300f);
                    }
                    if (hourAngle > 315f && hourAngle <= 330f) {
                        activity.hourHand.setRotation(330f);
                    }
                    if (hourAngle > 330f && hourAngle <= 345f) {
                        activity.hourHand.setRotation(330f);
                    }
                    if (hourAngle > 345f && hourAngle <= 360f) {
                        activity.hourHand.setRotation(360f);
                    }
                }
                break;
            }
        }
        // Returning true consumes every event, including DOWN, so Android keeps delivering the
        // MOVE and UP events of the same gesture to this listener.
        return true;
    }
}
