/*
 * Lets the WebView handle every URL it is asked to open, by returning false. Pages stay in the
 * same view; the stored activity is not read.
 */
package app.nearby.poi;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_Nearby.OneHowToGetCall_POI_Activity;

public class PoiWebViewClient extends WebViewClient {
  public final OneHowToGetCall_POI_Activity activity;
  public PoiWebViewClient(OneHowToGetCall_POI_Activity activity) {
    this.activity = activity;
  }
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    return false;
  }
}
