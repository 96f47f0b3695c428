/*
 * Keeps every link followed in the web view inside that view. Returning false tells the WebView to
 * load the requested URL itself rather than pass it elsewhere.
 */
package app.map;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_Live_Location_Activity;

public class LiveLocationWebViewClient extends WebViewClient {
  public final OneHowToGetCall_Live_Location_Activity activity;
  public LiveLocationWebViewClient(OneHowToGetCall_Live_Location_Activity activity) {
    this.activity = activity;
  }
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    return false;
  }
}
