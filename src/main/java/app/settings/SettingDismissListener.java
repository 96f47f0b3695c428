/*
 * Click listener that closes its dialog on any click. It takes any Activity as owner, so it is not
 * tied to one screen.
 */
package app.settings;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class SettingDismissListener implements View.OnClickListener {


    public final Activity settingActivity;
    public final Dialog dialog;


    public SettingDismissListener(Activity settingActivity, Dialog dialog) {
        this.settingActivity = settingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
