/*
 * Keeps link navigation on the STD codes screen inside its WebView.
 */
package app.map;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_STDCodesList_Acvtivity;

public class STDCodesWebClient extends WebViewClient {

    public final OneHowToGetCall_STDCodesList_Acvtivity stdCodesActivity;

    public STDCodesWebClient(OneHowToGetCall_STDCodesList_Acvtivity stdCodesActivity) {
        this.stdCodesActivity = stdCodesActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // Returning false lets this WebView load the requested URL itself instead of handing it to
        // another app.
        return false;
    }
}
