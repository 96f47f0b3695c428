/*
 * Click listener that dismisses the dialog it was built with. It keeps the system usage activity
 * next to the dialog.
 */
package app.settings;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_MobileTool.OneHowToGetCall_Activity_System_usage;

public class SystemUsageDismissListener implements View.OnClickListener {

    public final OneHowToGetCall_Activity_System_usage systemUsageActivity;

    public final Dialog dialog;

    public SystemUsageDismissListener(OneHowToGetCall_Activity_System_usage systemUsageActivity, Dialog dialog) {
        this.systemUsageActivity = systemUsageActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored, so any button of the dialog can share this instance.
        dialog.dismiss();
    }
}
