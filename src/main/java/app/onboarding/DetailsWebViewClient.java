/*
 * WebView client for the details screen; because shouldOverrideUrlLoading returns false, links
 * open inside this WebView rather than being sent to a browser or other app.
 */
package app.onboarding;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_DetailsActitity;

public class DetailsWebViewClient extends WebViewClient {
    public final OneHowToGetCall_DetailsActitity activity;

    public DetailsWebViewClient(OneHowToGetCall_DetailsActitity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return false;
    }
}
