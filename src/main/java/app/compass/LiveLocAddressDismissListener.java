/*
 * Click listener paired with a OneHowToGetCall_LiveLocAddressActivity and one dialog; each tap on
 * its view dismisses that dialog, while the stored activity plays no part in the click.
 */
package app.compass;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_LiveLocAddressActivity;

public class LiveLocAddressDismissListener implements View.OnClickListener {

    public final OneHowToGetCall_LiveLocAddressActivity activity;

    public final Dialog dialog;

    public LiveLocAddressDismissListener(OneHowToGetCall_LiveLocAddressActivity liveLocAddressActivity, Dialog addressDialog) {
        this.activity = liveLocAddressActivity;
        this.dialog = addressDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

}
