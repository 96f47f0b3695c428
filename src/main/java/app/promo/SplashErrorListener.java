/*
 * Logs a failed splash config request. Unlike the parse-failure path in
 * SplashConfigResponseListener, it posts no runnable, so no next screen is opened from here.
 */
package app.promo;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_SplashActivity;

public class SplashErrorListener implements Response.ErrorListener {
    public final OneHowToGetCall_SplashActivity activity;

    public SplashErrorListener(OneHowToGetCall_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", "onErrorResponse: " + error.getMessage());
    }
}
