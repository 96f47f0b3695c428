/*
 * WebView client for the balance screen whose shouldOverrideUrlLoading returns false, so each link
 * loads inside the same WebView instead of being handed to another app.
 */
package app.bank;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_BankInfo.OneHowToGetCall_CheckBank_Balance_Activity;

public class BalanceWebViewClient extends WebViewClient {
    public final OneHowToGetCall_CheckBank_Balance_Activity activity;

    public BalanceWebViewClient(OneHowToGetCall_CheckBank_Balance_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
