package app.settings;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_MobileTool.OneHowToGetCall_Activity_Setting;

/**
 * Click handler that closes the dialog it was built with; the clicked view is ignored.
 */
public class SettingDismissListener implements View.OnClickListener {


    public final OneHowToGetCall_Activity_Setting settingActivity;
    public final Dialog dialog;


    public SettingDismissListener(OneHowToGetCall_Activity_Setting settingActivity, Dialog dialog) {
        this.settingActivity = settingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
