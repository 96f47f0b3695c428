/*
 * Reads the splash screen's config reply, copies its ad ids and policy address into AppConfig's
 * static fields, and picks the next step from the mod value. A mod of 1 hands control at once to
 * the splash activity's app-open ad loader. Every other outcome, including a false status or
 * unreadable JSON, posts a runnable that opens the next screen one second later. The runnables
 * reach the splash activity through this listener's activity field.
 */
package app.promo;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_SplashActivity;

import app.config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashConfigResponseListener implements Response.Listener<String> {
    public final OneHowToGetCall_SplashActivity activity;

    public SplashConfigResponseListener(OneHowToGetCall_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String o) {
        String response = (String) o;
        Log.e("TAG", "onResponse: " + response.toString());
        try {
            JSONObject jsonObject = new JSONObject(response);
            Boolean status = jsonObject.getBoolean("status");
            // Example: a reply with status true and mod "3" stores every key, then opens
            // QurekaActivity one second later.
            if (status) {
                JSONObject data = jsonObject.getJSONObject("data");

                // Every key is read before any branch, so a single missing key throws, and the
                // exception is logged and the skip screen opens after one second.
                AppConfig.adType = data.getString("mod");
                AppConfig.openAdId = data.getString("m_open_id");
                AppConfig.nativeAdId = data.getString("m_banner_id");
                AppConfig.bannerAdId1 = data.getString("m_banner_id1");
                AppConfig.nativeAdId1 = data.getString("m_native");
                AppConfig.bannerAdId = data.getString("m_native1");
                AppConfig.interstitialAdId0 = data.getString("m_interstitial_id");
                AppConfig.interstitialAdId = data.getString("m_interstitial_id1");
                AppConfig.interstitialAdId2 = data.getString("m_interstitial_id2");
                String rewardedAdId = data.getString("m_rewarded_id");
                AppConfig.fallbackBannerAdId = data.getString("f_banner");
                AppConfig.fallbackInterstitialAdId = data.getString("f_interstitial");
                AppConfig.fallbackNativeAdId = data.getString("f_native");
                String NativeBannerAdId = data.getString("f_native_banner");
                AppConfig.privacyPolicyUrl = data.getString("q_url");
                // A null mod takes the fallback runnable, which opens the skip screen just as the
                // default branch does.
                if (AppConfig.adType != null) {
                    if (AppConfig.adType.equals("1")) {
                        activity.loadAppOpenAd();
                        // Returns at once without posting any delayed screen change.
                        return;
                    } else if (AppConfig.adType.equals("3")) {
                        // new Handler() binds to the calling thread's looper, which is the main
                        // thread under Volley's default response delivery.
                        new Handler().postDelayed(new OpenQurekaRunnable(this), 1000L);
                    } else {
                        new Handler().postDelayed(new OpenSkipRunnable(this), 1000L);
                    }
                } else {
                    new Handler().postDelayed(new OpenSkipFallbackRunnable(this), 1000L);
                }
            } else {
                new Handler().postDelayed(new OpenSkipOnErrorRunnable(this), 1000L);
                Log.e("TAG", "onResponse: error" + response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            new Handler().postDelayed(new OpenSkipOnErrorRunnable(this), 1000L);
        }

    }
}
