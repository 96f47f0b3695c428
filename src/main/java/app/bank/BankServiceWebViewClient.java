/*
 * WebView client for the bank service screen; returning false from shouldOverrideUrlLoading keeps
 * each clicked link loading in the same WebView rather than opening another app.
 */
package app.bank;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_BankInfo.OneHowToGetCall_Activity_BankService;

public class BankServiceWebViewClient extends WebViewClient {
    public final OneHowToGetCall_Activity_BankService service;

    public BankServiceWebViewClient(OneHowToGetCall_Activity_BankService service) {
        this.service = service;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
