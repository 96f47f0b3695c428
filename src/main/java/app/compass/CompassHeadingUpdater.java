/*
 * UI-thread task that shows one azimuth reading: it turns the compass image against the heading
 * and writes the whole-degree heading with the name of the nearest point in CompassDirections.
 */
package app.compass;

import android.widget.TextView;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_CompassActivity;

public class CompassHeadingUpdater implements Runnable {
    public final CompassActivityHolder holder;
    public final float heading;

    public CompassHeadingUpdater(CompassActivityHolder holder, float heading) {
        this.holder = holder;
        this.heading = heading;
    }

    @Override
    public void run() {
        // Positive rotation is clockwise, so at heading 90 the image turns 90 degrees
        // counterclockwise, opposite to the device.
        this.holder.activity.compassImage.setRotation(-this.heading);
        OneHowToGetCall_CompassActivity activity = this.holder.activity;
        TextView headingText = activity.northText;
        // appHelper must be set; otherwise this throws a NullPointerException.
        if (activity.appHelper == null) {
            throw null;
        }
        // The cast drops the fraction, so 359.7 is shown and matched as 359.
        int heading = (int) this.heading;
        int directionIndex = 0;
        int left = 0;
        int right = CompassDirections.directionAngles.length;
        // binary search for the compass point nearest to the heading
        while (left < right) {
            directionIndex = (left + right) / 2;
            int[] angles = CompassDirections.directionAngles;
            // directionAngles must be sorted ascending, with a name at the same index in
            // directionNames; a tie between two neighbours goes to the higher angle (strict
            // less-than above, >= below).
            if (heading < angles[directionIndex]) {
                if (directionIndex > 0) {
                    int previous = directionIndex - 1;
                    if (heading > angles[previous]) {
                        // With neighbours 45 and 90, a heading of 60 is 15 from 45 and 30 from 90,
                        // so the lower index is kept.
                        if (heading - angles[previous] < angles[directionIndex] - heading) {
                            directionIndex = previous;
                        }
                        break;
                    }
                }
                // A heading below every angle shrinks right to zero and leaves index 0; one above
                // every angle ends on the last index.
                right = directionIndex;
                continue;
            }
            if (directionIndex < angles.length - 1) {
                int next = directionIndex + 1;
                if (heading < angles[next]) {
                    if (heading - angles[directionIndex] >= angles[next] - heading) {
                        directionIndex = next;
                    }
                    break;
                }
            }
            left = directionIndex + 1;
        }
        headingText.setText(new StringBuilder(String.valueOf(heading)).append("° ").append(CompassDirections.directionNames[directionIndex]).toString());
    }
}
