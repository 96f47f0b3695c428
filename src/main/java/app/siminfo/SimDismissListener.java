/*
 * Closes the dialog it was given when the bound view is clicked; the SIM activity is stored next
 * to it.
 */
package app.siminfo;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_Siminfo.OneHowToGetCall_Sim_Activity;

public class SimDismissListener implements View.OnClickListener {

    public final OneHowToGetCall_Sim_Activity activity;
    public final Dialog dialog;

    public SimDismissListener(OneHowToGetCall_Sim_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
