/*
 * Click listener that dismisses the dialog it was built with; it keeps the balance activity as a
 * field, but onClick touches only the dialog.
 */
package app.bank;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_BankInfo.OneHowToGetCall_CheckBank_Balance_Activity;

public class BalanceDismissListener implements View.OnClickListener {
    public final OneHowToGetCall_CheckBank_Balance_Activity activity;
    public final Dialog dialog;

    public BalanceDismissListener(OneHowToGetCall_CheckBank_Balance_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
