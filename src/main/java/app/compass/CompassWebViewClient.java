/*
 * WebView client tied to the compass activity; shouldOverrideUrlLoading returns false, so the
 * WebView loads each followed link itself instead of the app handling it.
 */
package app.compass;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_CompassActivity;

public class CompassWebViewClient extends WebViewClient {

    public final OneHowToGetCall_CompassActivity activity;

    public CompassWebViewClient(OneHowToGetCall_CompassActivity compassActivity) {
        this.activity = compassActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

}
