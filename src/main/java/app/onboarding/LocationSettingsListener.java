/*
 * Dialog button listener that opens the system location settings screen through the main activity,
 * whatever button index it receives; it makes no call on the dialog itself.
 */
package app.onboarding;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Main_Activity;

public class LocationSettingsListener implements DialogInterface.OnClickListener {
    public final OneHowToGetCall_Main_Activity activity;

    public LocationSettingsListener(OneHowToGetCall_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        this.activity.startActivity(intent);
    }
}
