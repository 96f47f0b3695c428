/*
 * WebView client for the caller info activity that keeps link navigation inside the WebView.
 */
package app.settings;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_MobileTool.OneHowToGetCall_Caller_infoActivity;

public class CallerInfoWebViewClient extends WebViewClient {

    public final OneHowToGetCall_Caller_infoActivity callerInfoActivity;

    public CallerInfoWebViewClient(OneHowToGetCall_Caller_infoActivity callerInfoActivity) {
        this.callerInfoActivity = callerInfoActivity;

    }

    /**
     * Returning false makes the WebView load the request itself instead of passing it to another
     * app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
