/*
 * Click listener holding a bank service activity and a dialog; a click dismisses that dialog and
 * does nothing with the activity.
 */
package app.bank;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_BankInfo.OneHowToGetCall_Activity_BankService;

public class BankDismissListener implements View.OnClickListener {
    public final OneHowToGetCall_Activity_BankService service;
    public final Dialog dialog;

    public BankDismissListener(OneHowToGetCall_Activity_BankService service, Dialog dialog) {
        this.service = service;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
