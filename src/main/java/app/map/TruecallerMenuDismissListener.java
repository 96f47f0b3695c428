/*
 * Closes the given dialog when the clicked view fires. The menu reference is stored alongside it,
 * but nothing in onClick reads it.
 */
package app.map;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_Activity_TruecallerMenu;

public class TruecallerMenuDismissListener implements View.OnClickListener {
  public final OneHowToGetCall_Activity_TruecallerMenu menu;
  public final Dialog mWebDialog;
  public TruecallerMenuDismissListener(OneHowToGetCall_Activity_TruecallerMenu menu, Dialog webDialog) {
    this.menu = menu;
    this.mWebDialog = webDialog;
  }
  @Override
  public void onClick(View v) {
    mWebDialog.dismiss();
  }
}
