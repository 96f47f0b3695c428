/*
 * Handles a failed request for the more-apps screen's list by logging the error message. No items
 * are added and no adapter is set by this handler.
 */
package app.promo;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;

public class MoreAppsErrorListener implements Response.ErrorListener {
    public final OneHowToGetCall_Activity_More activity;

    public MoreAppsErrorListener(OneHowToGetCall_Activity_More activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", "onErrorResponse: " + error.getMessage());
    }
}
