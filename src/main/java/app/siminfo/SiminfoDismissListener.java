/*
 * Closes the dialog it was given when the bound view is clicked; the Siminfo activity is stored
 * next to it.
 */
package app.siminfo;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_Siminfo.OneHowToGetCall_Siminfo_activity;

public class SiminfoDismissListener implements View.OnClickListener {

    public final OneHowToGetCall_Siminfo_activity activity;
    public final Dialog dialog;

    public SiminfoDismissListener(OneHowToGetCall_Siminfo_activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
