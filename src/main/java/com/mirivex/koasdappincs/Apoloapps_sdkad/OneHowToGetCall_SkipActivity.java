/*
 * Shows a three-column grid of promoted apps from a POST to the same app list path the exit screen
 * uses, plus a skip button that opens the start screen with a boolean extra set to true. A back
 * press opens the exit screen instead of finishing. This activity stays on the stack under both
 * screens it starts.
 */
package com.mirivex.koasdappincs.Apoloapps_sdkad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.mirivex.koasdappincs.R;

import app.config.AppConfig;
import app.promo.MoreApp;
import app.promo.SkipAdsErrorListener;
import app.promo.SkipAdsRequest;
import app.promo.SkipAdsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * After the splash: the publisher's promoted apps (SkipAdsRequest fills appItems and
 * skipRecycler), and the button on to the start screen. Back leaves through the exit screen.
 */
public class OneHowToGetCall_SkipActivity extends AppCompatActivity {

    public RecyclerView skipRecycler;
    public List<MoreApp> appItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        skipRecycler = findViewById(R.id.skipRecycler);
        // The grid exists before the request is queued, so a reply on any later main-loop turn
        // finds it ready.
        skipRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        Volley.newRequestQueue(this).add(new SkipAdsRequest(this, Request.Method.POST,
                AppConfig.serverUrl + "api/app_data_list",
                new SkipAdsResponseListener(this), new SkipAdsErrorListener(this)));

        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished here, so every tap stacks another start screen on
                // top of it.
                startActivity(new Intent(OneHowToGetCall_SkipActivity.this,
                        OneHowToGetCall_Activity_start.class).putExtra("my_boolean_key", true));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this activity, and each press starts another exit screen.
        startActivity(new Intent(this, OneHowToGetCall_ExitActivity.class));
    }
}
