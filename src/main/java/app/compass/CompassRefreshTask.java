/*
 * Task posted to the UI thread when a required sensor is missing; it hands the held compass
 * activity to the static showNoCompassDialog.
 */
package app.compass;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_CompassActivity;

public class CompassRefreshTask implements Runnable {
    public final CompassActivityHolder holder;

    public CompassRefreshTask(CompassActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        OneHowToGetCall_CompassActivity.showNoCompassDialog(this.holder.activity);
    }
}
