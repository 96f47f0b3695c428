/*
 * WebView client usable with any Activity that keeps link navigation inside the WebView.
 */
package app.settings;

import android.app.Activity;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SettingWebViewClient extends WebViewClient {

    public final Activity settingActivity;

    public SettingWebViewClient(Activity settingActivity) {
        this.settingActivity = settingActivity;

    }

    /**
     * Returning false lets the WebView load each URL itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
