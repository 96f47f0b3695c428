/*
 * Click listener that dismisses the dialog it was built with. It keeps the caller info activity
 * next to the dialog.
 */
package app.settings;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_MobileTool.OneHowToGetCall_Caller_infoActivity;

public class CallerInfoDismissListener implements View.OnClickListener {

    public final OneHowToGetCall_Caller_infoActivity callerInfoActivity;

    public final Dialog dialog;

    public CallerInfoDismissListener(OneHowToGetCall_Caller_infoActivity callerInfoActivity, Dialog dialog) {
        this.callerInfoActivity = callerInfoActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored, so any button of the dialog can share this instance.
        dialog.dismiss();
    }
}
