package app.ads;

import android.app.Activity;
import android.view.View;

/**
 * Plain stand-in for the ad network's banner and native ads: the network is not part of this
 * app, so no ad is shown and the container stays as the layout has it.
 */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public void loadBannerAd(Activity activity, View container, String adId) {
    }

    public void loadNativeAd(Activity activity, View container, String adId) {
    }
}
