package app.promo;

import android.util.Log;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;

/**
 * Errors are only logged; the activity field is never read here.
 */
public class MoreAppsErrorListener implements e.c.c.o.a {
    public final OneHowToGetCall_Activity_More activity;

    public MoreAppsErrorListener(OneHowToGetCall_Activity_More activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.c.c.s error) {
        Log.e("TAG", "onErrorResponse: " + error.getMessage());
    }
}
