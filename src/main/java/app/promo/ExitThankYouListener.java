/*
 * Click handler on the exit screen that opens the thank-you screen and then finishes the exit
 * screen, so going back from the thank-you screen does not land on it.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_ExitActivity;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Thankyou;

public class ExitThankYouListener implements View.OnClickListener {
    public final OneHowToGetCall_ExitActivity activity;

    public ExitThankYouListener(OneHowToGetCall_ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity,
                OneHowToGetCall_Thankyou.class));
        activity.finish();
    }
}
