/*
 * Dismisses the dialog passed in at construction when its view is clicked. The live-location
 * activity is kept in a field, but onClick never touches it.
 */
package app.map;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_Live_Location_Activity;

public class LiveLocationDismissListener implements View.OnClickListener {
  public final OneHowToGetCall_Live_Location_Activity activity;
  public final Dialog mWebDialog;
  public LiveLocationDismissListener(OneHowToGetCall_Live_Location_Activity activity, Dialog webDialog) {
    this.activity = activity;
    this.mWebDialog = webDialog;
  }
  @Override
  public void onClick(View v) {
    mWebDialog.dismiss();
  }
}
