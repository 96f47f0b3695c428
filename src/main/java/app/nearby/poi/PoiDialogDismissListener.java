/*
 * Dismisses the dialog it holds when its view is clicked. The point-of-interest activity is stored
 * but not used by onClick.
 */
package app.nearby.poi;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_Nearby.OneHowToGetCall_POI_Activity;

public class PoiDialogDismissListener implements View.OnClickListener {
  public final OneHowToGetCall_POI_Activity activity;
  public final Dialog mWebDialog;
  public PoiDialogDismissListener(OneHowToGetCall_POI_Activity activity, Dialog webDialog) {
    this.activity = activity;
    this.mWebDialog = webDialog;
  }
  @Override
  public void onClick(View v) {
    mWebDialog.dismiss();
  }
}
