/*
 * Click handler on the start screen that opens the thank-you screen and then finishes the start
 * screen, so going back from the thank-you screen does not land on it.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Thankyou;

public class ThankYouClickListener implements View.OnClickListener {
    public final OneHowToGetCall_Activity_start activity;

    public ThankYouClickListener(OneHowToGetCall_Activity_start activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity,
                OneHowToGetCall_Thankyou.class));
        activity.finish();
    }
}
