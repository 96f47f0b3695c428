/*
 * Runnable that carries a sensor values array to the UI thread and passes it, with the held
 * compass activity, to the activity's static roundOrientation.
 */
package app.compass;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_CompassActivity;

public class CompassValuesUpdater implements Runnable {
    public final CompassActivityHolder holder;
    public final float[] values;

    public CompassValuesUpdater(CompassActivityHolder holder, float[] values) {
        this.holder = holder;
        this.values = values;
    }

    @Override
    public void run() {
        OneHowToGetCall_CompassActivity.roundOrientation(this.holder.activity, this.values);
    }
}
