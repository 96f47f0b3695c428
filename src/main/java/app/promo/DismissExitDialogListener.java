/*
 * Click handler that closes the dialog it was built with. It keeps a reference to the exit screen
 * as well, though a click only dismisses the dialog.
 */
package app.promo;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_ExitActivity;

public class DismissExitDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final OneHowToGetCall_ExitActivity activity;

    public DismissExitDialogListener(OneHowToGetCall_ExitActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
