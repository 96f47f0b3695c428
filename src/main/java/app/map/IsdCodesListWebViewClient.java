/*
 * A WebView client that keeps link navigation inside the web view. The activity is only stored,
 * never used.
 */
package app.map;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_ISDCodesList_Activity;

public class IsdCodesListWebViewClient extends WebViewClient {
  public final OneHowToGetCall_ISDCodesList_Activity activity;
  public IsdCodesListWebViewClient(OneHowToGetCall_ISDCodesList_Activity activity) {
    this.activity = activity;
  }
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    // Returning false lets the WebView load the requested URL itself, rather than handing it off.
    return false;
  }
}
