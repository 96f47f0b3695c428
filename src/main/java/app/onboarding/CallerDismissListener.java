/*
 * Click listener that dismisses its dialog when the view is tapped; it stores the caller activity,
 * but onClick uses only the dialog.
 */
package app.onboarding;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Activity_caller;

public class CallerDismissListener implements View.OnClickListener {
    public final OneHowToGetCall_Activity_caller caller;
    public final Dialog dialog;

    public CallerDismissListener(OneHowToGetCall_Activity_caller caller, Dialog dialog) {
        this.caller = caller;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
