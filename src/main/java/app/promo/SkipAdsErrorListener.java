/*
 * Handles a failed request for the skip screen's app list by logging the error message. No items
 * are added and no adapter is set by this handler.
 */
package app.promo;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_SkipActivity;

public class SkipAdsErrorListener implements Response.ErrorListener {
    public final OneHowToGetCall_SkipActivity activity;

    public SkipAdsErrorListener(OneHowToGetCall_SkipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", "onErrorResponse: " + error.getMessage());
    }
}
