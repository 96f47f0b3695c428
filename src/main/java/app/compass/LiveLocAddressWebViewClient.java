/*
 * WebView client keeping a OneHowToGetCall_LiveLocAddressActivity reference; because
 * shouldOverrideUrlLoading returns false, navigation to any requested link stays inside the
 * WebView instead of being taken over.
 */
package app.compass;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_LiveLocAddressActivity;

public class LiveLocAddressWebViewClient extends WebViewClient {

    public final OneHowToGetCall_LiveLocAddressActivity activity;

    public LiveLocAddressWebViewClient(OneHowToGetCall_LiveLocAddressActivity liveLocAddressActivity) {
        this.activity = liveLocAddressActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

}
