/*
 * Adapter that lets a sensor listener reach the compass activity: it implements the listener's
 * Callback and exposes the activity as a field.
 */
package app.compass;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_CompassActivity;

public class CompassActivityHolder implements CompassSensorListener.Callback {
    public final OneHowToGetCall_CompassActivity activity;

    public CompassActivityHolder(OneHowToGetCall_CompassActivity oneHowToGetCall_CompassActivity) {
        this.activity = oneHowToGetCall_CompassActivity;
    }

}
