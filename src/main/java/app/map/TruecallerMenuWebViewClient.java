/*
 * Web view client for the menu screen that returns false for every navigation request. Each link
 * therefore loads in the same WebView; the menu field goes unused.
 */
package app.map;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_Activity_TruecallerMenu;

public class TruecallerMenuWebViewClient extends WebViewClient {
  public final OneHowToGetCall_Activity_TruecallerMenu menu;
  public TruecallerMenuWebViewClient(OneHowToGetCall_Activity_TruecallerMenu menu) {
    this.menu = menu;
  }
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    return false;
  }
}
