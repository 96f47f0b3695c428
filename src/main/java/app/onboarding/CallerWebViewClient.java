/*
 * WebView client for the caller screen; shouldOverrideUrlLoading returns false, so the WebView
 * itself loads each link the user follows instead of passing it elsewhere.
 */
package app.onboarding;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Activity_caller;

public class CallerWebViewClient extends WebViewClient {
    public final OneHowToGetCall_Activity_caller caller;

    public CallerWebViewClient(OneHowToGetCall_Activity_caller caller) {
        this.caller = caller;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return false;
    }
}
