/*
 * A dialog button handler that cancels the dialog and then finishes the live-location activity, so
 * choosing this button closes the whole screen.
 */
package app.map;

import android.content.DialogInterface;

import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_Live_Location_Activity;

public class LiveLocationCancelListener implements DialogInterface.OnClickListener {
  public final OneHowToGetCall_Live_Location_Activity activity;
  public LiveLocationCancelListener(OneHowToGetCall_Live_Location_Activity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
    activity.finish();
  }
}
