/*
 * Click listener created with a OneHowToGetCall_Activity_LocationInfo and a dialog; a tap on the
 * view it is attached to dismisses the dialog, and the activity is only stored.
 */
package app.compass;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_Activity_LocationInfo;

public class LocationDismissListener implements View.OnClickListener {

    public final OneHowToGetCall_Activity_LocationInfo activity;

    public final Dialog dialog;

    public LocationDismissListener(OneHowToGetCall_Activity_LocationInfo locationInfoActivity, Dialog addressDialog) {
        this.activity = locationInfoActivity;
        this.dialog = addressDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

}
