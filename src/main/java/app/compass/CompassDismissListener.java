/*
 * Click listener that closes one dialog when the view it is set on is tapped; the compass activity
 * is kept alongside but onClick never reads it.
 */
package app.compass;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_CompassActivity;

public class CompassDismissListener implements View.OnClickListener {

    public final OneHowToGetCall_CompassActivity activity;

    public final Dialog dialog;

    public CompassDismissListener(OneHowToGetCall_CompassActivity compassActivity, Dialog addressDialog) {
        this.activity = compassActivity;
        this.dialog = addressDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

}
