/*
 * Click listener that dismisses the dialog given to it; it stores the main activity too, though
 * onClick uses only the dialog.
 */
package app.onboarding;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Main_Activity;

public class MainDismissListener implements View.OnClickListener {
    public final OneHowToGetCall_Main_Activity activity;
    public final Dialog dialog;

    public MainDismissListener(OneHowToGetCall_Main_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
