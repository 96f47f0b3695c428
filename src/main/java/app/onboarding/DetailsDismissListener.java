/*
 * Click listener that closes the dialog passed at construction; it keeps the details activity as a
 * field, yet a click only calls dismiss on the dialog.
 */
package app.onboarding;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_DetailsActitity;

public class DetailsDismissListener implements View.OnClickListener {
    public final OneHowToGetCall_DetailsActitity activity;
    public final Dialog dialog;

    public DetailsDismissListener(OneHowToGetCall_DetailsActitity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
