package app.promo;

import android.util.Log;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_SkipActivity;

/**
 * Errors are only logged; the activity field is never read here.
 */
public class SkipAdsErrorListener implements e.c.c.o.a {
    public final OneHowToGetCall_SkipActivity activity;

    public SkipAdsErrorListener(OneHowToGetCall_SkipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.c.c.s error) {
        Log.e("TAG", "onErrorResponse: " + error.getMessage());
    }
}
