package app.settings;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_MobileTool.OneHowToGetCall_Activity_Setting;

/**
 * Every link stays inside the WebView: the override below returns false, so the view loads each
 * URL itself.
 */
public class SettingWebViewClient extends WebViewClient {

    public final OneHowToGetCall_Activity_Setting settingActivity;

    public SettingWebViewClient(OneHowToGetCall_Activity_Setting settingActivity) {
        this.settingActivity = settingActivity;

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
