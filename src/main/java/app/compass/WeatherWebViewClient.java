/*
 * WebView client keeping a OneHowToGetCall_WeatherActivity; returning false from
 * shouldOverrideUrlLoading makes the WebView load every followed link itself.
 */
package app.compass;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_WeatherActivity;

public class WeatherWebViewClient extends WebViewClient {

    public final OneHowToGetCall_WeatherActivity activity;

    public WeatherWebViewClient(OneHowToGetCall_WeatherActivity weatherActivity) {
        this.activity = weatherActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

}
