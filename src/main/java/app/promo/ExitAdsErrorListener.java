package app.promo;

import android.util.Log;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_ExitActivity;

/**
 * Errors are only logged; the activity field is never read here.
 */
public class ExitAdsErrorListener implements e.c.c.o.a {
    public final OneHowToGetCall_ExitActivity activity;

    public ExitAdsErrorListener(OneHowToGetCall_ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.c.c.s error) {
        Log.e("TAG", "onErrorResponse: " + error.getMessage());
    }
}
