/*
 * WebView client for the system usage activity that keeps link navigation inside the WebView.
 */
package app.settings;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_MobileTool.OneHowToGetCall_Activity_System_usage;

public class SystemUsageWebViewClient extends WebViewClient {

    public final OneHowToGetCall_Activity_System_usage systemUsageActivity;

    public SystemUsageWebViewClient(OneHowToGetCall_Activity_System_usage systemUsageActivity) {
        this.systemUsageActivity = systemUsageActivity;

    }

    /**
     * Returning false makes the WebView load the request itself instead of handing it to another
     * app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
