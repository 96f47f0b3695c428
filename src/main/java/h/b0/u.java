package h.b0;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import app.config.AppConfig;

/**
 * The app's helpers for ad mode "2", through the same plain ad stand-in (app.ads): banner,
 * native, and an interstitial before a screen is started; plus a not-null check.
 */
public class u {
    public static void h0(Activity activity, View container) {
        AdLoader.getInstance().loadBannerAd(activity, container, AppConfig.bannerAdId);
    }

    public static void f0(Activity activity, View container) {
        AdLoader.getInstance().loadNativeAd(activity, container, AppConfig.nativeAdId);
    }

    public static void g0(Activity activity, Intent intent) {
        InterstitialAdManager.getInstance().showAd(activity, AppConfig.interstitialAdId, () -> activity.startActivity(intent));
    }

    public static void m(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
