/*
 * Closes the dialog it was built with whenever the view it listens to is clicked. The stored
 * activity reference is never read by onClick.
 */
package app.map;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_ISDCodesList_Activity;

public class IsdCodesListDismissListener implements View.OnClickListener {
  public final OneHowToGetCall_ISDCodesList_Activity activity;
  public final Dialog mWebDialog;
  public IsdCodesListDismissListener(OneHowToGetCall_ISDCodesList_Activity activity, Dialog webDialog) {
    this.activity = activity;
    this.mWebDialog = webDialog;
  }
  @Override
  public void onClick(View v) {
    mWebDialog.dismiss();
  }
}
