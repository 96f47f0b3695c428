package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.config.AppConfig;

/**
 * The app's helpers for ad mode "2", through the same plain ad stand-in (app.ads): banner,
 * native, and an interstitial before a screen is started.
 */
public class AdHelper {
    public static void loadBannerAd(Activity activity, View container) {
        AdLoader.getInstance().loadBannerAd(activity, container, AppConfig.bannerAdId);
    }

    public static void loadNativeAd(Activity activity, View container) {
        AdLoader.getInstance().loadNativeAd(activity, container, AppConfig.nativeAdId);
    }

    public static void showAdThenStart(Activity activity, Intent intent) {
        InterstitialAdManager.getInstance().showAd(activity, AppConfig.interstitialAdId, () -> activity.startActivity(intent));
    }
}
