/*
 * WebView client for the main screen; returning false from shouldOverrideUrlLoading lets the
 * WebView load each requested URL itself instead of handing it to another app.
 */
package app.onboarding;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Main_Activity;

public class MainWebViewClient extends WebViewClient {
    public final OneHowToGetCall_Main_Activity activity;

    public MainWebViewClient(OneHowToGetCall_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return false;
    }
}
