package app.siminfo;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_Siminfo.OneHowToGetCall_Siminfo_activity;

/**
 * Keeps link navigation on the Siminfo screen inside its WebView.
 */
public class SiminfoWebClient extends WebViewClient {

    public final OneHowToGetCall_Siminfo_activity activity;

    public SiminfoWebClient(OneHowToGetCall_Siminfo_activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // Returning false lets this WebView load the URL itself.
        return false;
    }
}
