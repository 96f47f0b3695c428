/*
 * Click listener holding a OneHowToGetCall_WeatherActivity and a dialog; tapping its view
 * dismisses the dialog, and the activity reference is unused by onClick.
 */
package app.compass;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_WeatherActivity;

public class WeatherDismissListener implements View.OnClickListener {

    public final OneHowToGetCall_WeatherActivity activity;

    public final Dialog dialog;

    public WeatherDismissListener(OneHowToGetCall_WeatherActivity weatherActivity, Dialog addressDialog) {
        this.activity = weatherActivity;
        this.dialog = addressDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

}
