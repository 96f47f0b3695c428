package app.config;

/**
 * The publisher's config, filled from the splash reply (SplashConfigResponseListener); every
 * screen reads it. Empty until the reply comes.
 */
public class AppConfig {
    // The publisher's servers: settings, so that a run can point them at this machine.
    public static String serverUrl = System.getProperty("publisher.server", "https://publisher.example/apprecords/");
    public static String promoUrl = System.getProperty("promo.server", "https://promo.example/apprecords/");

    public static String adType = "";
    public static String openAdId = "";
    public static String nativeAdId = "";
    public static String bannerAdId1 = "";
    public static String nativeAdId1 = "";
    public static String bannerAdId = "";
    public static String interstitialAdId0 = "";
    public static String interstitialAdId = "";
    public static String interstitialAdId2 = "";
    public static String fallbackBannerAdId = "";
    public static String fallbackInterstitialAdId = "";
    public static String fallbackNativeAdId = "";
    // The "q_url" of the reply: the Qureka page.
    public static String privacyPolicyUrl = "";
}
