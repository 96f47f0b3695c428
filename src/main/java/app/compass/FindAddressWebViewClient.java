/*
 * WebView client holding a OneHowToGetCall_FindAddressActivity; returning false from
 * shouldOverrideUrlLoading leaves every requested link to load inside the WebView rather than
 * being handled by app code.
 */
package app.compass;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_FindAddressActivity;

public class FindAddressWebViewClient extends WebViewClient {

    public final OneHowToGetCall_FindAddressActivity activity;

    public FindAddressWebViewClient(OneHowToGetCall_FindAddressActivity findAddressActivity) {
        this.activity = findAddressActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

}
