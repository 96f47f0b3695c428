package app.siminfo;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_Siminfo.OneHowToGetCall_Sim_Activity;

/**
 * Keeps link navigation on the SIM screen inside its WebView.
 */
public class SimWebClient extends WebViewClient {

    public final OneHowToGetCall_Sim_Activity activity;

    public SimWebClient(OneHowToGetCall_Sim_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // Returning false lets this WebView load the URL itself.
        return false;
    }
}
