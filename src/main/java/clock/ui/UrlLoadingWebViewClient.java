/*
 * WebView client that keeps each requested page loading inside the WebView it is attached to.
 */
package clock.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_clock.MainActivity;

public class UrlLoadingWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public UrlLoadingWebViewClient(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // Returning false lets the WebView load each requested URL itself instead of passing it to
        // another app.
        return false;
    }
}
