/*
 * WebView client holding a OneHowToGetCall_Activity_LocationInfo; shouldOverrideUrlLoading returns
 * false, which lets the WebView itself load each link the page asks to follow.
 */
package app.compass;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_Activity_LocationInfo;

public class LocationWebViewClient extends WebViewClient {

    public final OneHowToGetCall_Activity_LocationInfo activity;

    public LocationWebViewClient(OneHowToGetCall_Activity_LocationInfo locationInfoActivity) {
        this.activity = locationInfoActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

}
