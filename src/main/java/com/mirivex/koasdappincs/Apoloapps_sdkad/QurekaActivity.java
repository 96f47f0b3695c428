package com.mirivex.koasdappincs.Apoloapps_sdkad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.mirivex.koasdappincs.R;

import app.config.AppConfig;

/**
 * Ad mode "3": the configured Qureka page (AppConfig.privacyPolicyUrl, the reply's q_url) in
 * place of the ads, and the button on to the skip screen.
 */
public class QurekaActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qureka);

        WebView webView = findViewById(R.id.qurekaWebview);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(AppConfig.privacyPolicyUrl);

        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(QurekaActivity.this,
                        OneHowToGetCall_SkipActivity.class).putExtra("my_boolean_key", true));
            }
        });
    }
}
