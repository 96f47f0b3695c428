/*
 * Click handler that dismisses the dialog it was constructed with whenever a view it is set on is
 * clicked, whatever that view is.
 */
package clock.ui;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_clock.MainActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity activity;

    public DialogDismissListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
