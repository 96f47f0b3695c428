/*
 * A dialog button handler that starts the system screen for choosing location sources, via
 * ACTION_LOCATION_SOURCE_SETTINGS. Unlike the cancel listener, it leaves the live-location
 * activity running.
 */
package app.map;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_Live_Location_Activity;

public class LocationSettingsListener implements DialogInterface.OnClickListener {
  public final OneHowToGetCall_Live_Location_Activity activity;
  public LocationSettingsListener(OneHowToGetCall_Live_Location_Activity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent gps_Settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    activity.startActivity(gps_Settings);
  }
}
