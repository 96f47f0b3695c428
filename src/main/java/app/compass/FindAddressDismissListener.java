/*
 * Click listener built with a OneHowToGetCall_FindAddressActivity and a dialog; tapping the view
 * it is set on dismisses that dialog, and the activity field is not read there.
 */
package app.compass;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_FindAddressActivity;

public class FindAddressDismissListener implements View.OnClickListener {

    public final OneHowToGetCall_FindAddressActivity activity;

    public final Dialog dialog;

    public FindAddressDismissListener(OneHowToGetCall_FindAddressActivity findAddressActivity, Dialog addressDialog) {
        this.activity = findAddressActivity;
        this.dialog = addressDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

}
