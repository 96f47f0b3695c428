/*
 * Handles a failed request for the exit screen's app list by logging the error message. No list
 * items are added and no adapter is set by this handler.
 */
package app.promo;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_ExitActivity;

public class ExitAdsErrorListener implements Response.ErrorListener {
    public final OneHowToGetCall_ExitActivity activity;

    public ExitAdsErrorListener(OneHowToGetCall_ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", "onErrorResponse: " + error.getMessage());
    }
}
