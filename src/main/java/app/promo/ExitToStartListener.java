/*
 * Click handler that closes the exit screen's dialog and opens the start screen with the boolean
 * extra my_boolean_key set to true.
 */
package app.promo;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_ExitActivity;

public class ExitToStartListener implements View.OnClickListener {
    public final Dialog dialog;
    public final OneHowToGetCall_ExitActivity activity;

    public ExitToStartListener(OneHowToGetCall_ExitActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The application context only names the target component; the launch goes through the
        // activity, so no new-task flag is needed.
        activity.startActivity(new Intent(activity.getApplicationContext(),
                OneHowToGetCall_Activity_start.class).putExtra("my_boolean_key", true));
    }
}
