/*
 * Volley string request for the exit screen's app list that reports the app's own package name to
 * the server. Volley sends the map from getParams as the form-encoded body when the method is POST
 * or PUT.
 */
package app.promo;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_ExitActivity;

import java.util.HashMap;
import java.util.Map;

public class ExitAdsRequest extends StringRequest {
    public final OneHowToGetCall_ExitActivity activity;

    public ExitAdsRequest(OneHowToGetCall_ExitActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("packagename", activity.getPackageName());
        return params;
    }
}
