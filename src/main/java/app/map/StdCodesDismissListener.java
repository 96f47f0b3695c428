/*
 * Closes the given dialog when the bound view is clicked; the STD codes activity is kept alongside
 * it.
 */
package app.map;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_STDCodesList_Acvtivity;

public class StdCodesDismissListener implements View.OnClickListener {

    public final OneHowToGetCall_STDCodesList_Acvtivity activity;
    public final Dialog dialog;

    public StdCodesDismissListener(OneHowToGetCall_STDCodesList_Acvtivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismiss does nothing further if the dialog is already closed.
        this.dialog.dismiss();
    }
}
