/*
 * WebView client that keeps every link a page follows inside the same WebView. It holds the audio
 * manager activity it was built for.
 */
package app.settings;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirivex.koasdappincs.Apoloapps_MobileTool.OneHowToGetCall_Audio_manager_activity;

public class AudioManagerWebViewClient extends WebViewClient {

    public final OneHowToGetCall_Audio_manager_activity audioManagerActivity;

    public AudioManagerWebViewClient(OneHowToGetCall_Audio_manager_activity audioManagerActivity) {
        this.audioManagerActivity = audioManagerActivity;

    }

    /**
     * Returning false makes the WebView load the requested URL itself instead of handing it to
     * another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
