package app.ads;

import android.app.Activity;

/**
 * Plain stand-in for the ad network's interstitial: no ad is shown, and the callback runs at
 * once, so the screen goes on as it would after the ad closed.
 */
public class InterstitialAdManager {
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    public interface InterstitialCallback {
        void onAdClosed();
    }

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public void showAd(Activity activity, String adId, InterstitialCallback callback) {
        callback.onAdClosed();
    }
}
