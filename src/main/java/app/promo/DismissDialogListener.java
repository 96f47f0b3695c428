/*
 * Click handler that closes the dialog it was built with. It keeps a reference to the start screen
 * as well, though a click only dismisses the dialog.
 */
package app.promo;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final OneHowToGetCall_Activity_start activity;

    public DismissDialogListener(OneHowToGetCall_Activity_start activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
