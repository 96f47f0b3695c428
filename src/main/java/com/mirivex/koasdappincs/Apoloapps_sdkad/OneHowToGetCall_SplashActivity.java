package com.mirivex.koasdappincs.Apoloapps_sdkad;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.mirivex.koasdappincs.R;

import app.ads.InterstitialAdManager;
import app.config.AppConfig;
import app.promo.SplashConfigResponseListener;
import app.promo.SplashErrorListener;
import app.promo.SplashRequest;

/**
 * The launcher: asks the publisher's server for this app's config (SplashRequest), whose
 * listener fills AppConfig and picks the next screen.
 */
public class OneHowToGetCall_SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Volley.newRequestQueue(this).add(new SplashRequest(this, Request.Method.POST,
                AppConfig.serverUrl + "api/app_config",
                new SplashConfigResponseListener(this), new SplashErrorListener(this)));
    }

    /**
     * Mode "1": the app-open ad, then on to the skip screen as the other modes go.
     */
    public void loadAppOpenAd() {
        InterstitialAdManager.getInstance().showAd(this, AppConfig.openAdId, new InterstitialAdManager.InterstitialCallback() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(OneHowToGetCall_SplashActivity.this,
                        OneHowToGetCall_SkipActivity.class).putExtra("my_boolean_key", true));
            }
        });
    }
}
