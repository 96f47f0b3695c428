/*
 * Parses R.array.sim_operators into the static itemList in onCreate, shows it through
 * SimListAdapter, and wires a left drawer. The drawer's rows rate, share, open the policy dialog,
 * go home or open more apps, and each one closes the drawer before its action. The static itemList
 * and titles are the state OneHowToGetCall_Sim_Activity reads, so they hold data only after this
 * screen's onCreate has run, and each run replaces them. Back closes an open drawer first;
 * otherwise it goes through the interstitial manager, whose callback continues the back press.
 */
package com.mirivex.koasdappincs.Apoloapps_Siminfo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.AppActions;
import app.ads.InterstitialAdManager;
import app.config.AppConfig;
import app.siminfo.SimItem;
import app.siminfo.SimListAdapter;
import app.siminfo.SiminfoDismissListener;
import app.siminfo.SiminfoWebClient;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The SIM operator list. Each row of R.array.sim_operators is "name,logo drawable" followed by
 * the operator's codes, one for each of R.array.sim_code_titles. OneHowToGetCall_Sim_Activity
 * shows the codes of the tapped row from itemList and titles.
 */
public class OneHowToGetCall_Siminfo_activity extends AppCompatActivity {
    /**
     * Static, so the code screen can read it without the list being passed along. A new ArrayList
     * replaces it on every onCreate, so rows do not pile up across visits.
     */
    public static List<SimItem> itemList = new ArrayList<>();
    /**
     * Titles of the codes, matched by position to each SimItem's numbers.
     */
    public static String[] titles;
    public DrawerLayout drawerLayout;

    /** Opens AppConfig.privacyPolicyUrl as a Chrome Custom Tab, as the other screens do. */
    public void Qureka(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // The session extra must be present, even as null, for the browser to treat the intent as
        // a Custom Tab; the toolbar color, title and instant-app extras then style it.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // Pinned to Chrome; if Chrome is missing, AppActions.openLink drops the package and lets
        // any browser open the link.
        intent.setPackage("com.android.chrome");
        intent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
        AppActions.openLink(this, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.siminfo_activity);

        titles = getResources().getStringArray(R.array.sim_code_titles);
        itemList = new ArrayList<>();
        for (String row : getResources().getStringArray(R.array.sim_operators)) {
            String[] fields = row.split(",");
            SimItem item = new SimItem();
            item.name = fields[0];
            // getIdentifier looks the drawable up by name at runtime and returns 0 when no
            // drawable has that name.
            item.imageResId = getResources().getIdentifier(fields[1], "drawable", getPackageName());
            // Everything after the logo field is a code, so "Op,logo,*1#,*2#" gives numbers
            // {"*1#", "*2#"}. A row with only name and logo, or only trailing commas after them,
            // gives an empty array, since split drops trailing empty strings. A row with fewer
            // than two fields throws at fields[1].
            item.numbers = Arrays.copyOfRange(fields, 2, fields.length);
            itemList.add(item);
        }
        RecyclerView simList = findViewById(R.id.rcSimList);
        simList.setLayoutManager(new LinearLayoutManager(this));
        simList.setAdapter(new SimListAdapter(this, itemList));

        drawerLayout = findViewById(R.id.mDrawerlayout);
        findViewById(R.id.mToggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });
        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.rateApp(OneHowToGetCall_Siminfo_activity.this);
            }
        });
        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.shareApp(OneHowToGetCall_Siminfo_activity.this);
            }
        });
        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the drawer first keeps it from staying open behind the dialog, and a
                // fresh dialog is made on each tap.
                drawerLayout.closeDrawers();
                Dialog dialog = new Dialog(OneHowToGetCall_Siminfo_activity.this);
                dialog.setContentView(R.layout.privacy_policy);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WebView web = dialog.findViewById(R.id.mWebview);
                RelativeLayout home = dialog.findViewById(R.id.home);
                web.loadUrl("https://legal.example/index.html");
                web.setWebViewClient(new SiminfoWebClient(OneHowToGetCall_Siminfo_activity.this));
                web.getSettings().setJavaScriptEnabled(true);
                home.setOnClickListener(new SiminfoDismissListener(OneHowToGetCall_Siminfo_activity.this, dialog));
                dialog.show();
            }
        });
        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(OneHowToGetCall_Siminfo_activity.this, OneHowToGetCall_Activity_start.class).putExtra("my_boolean_key", true));
            }
        });
        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(OneHowToGetCall_Siminfo_activity.this, OneHowToGetCall_Activity_More.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press, and the press only closes it.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            InterstitialAdManager.getInstance().showAd(this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            });
        }
    }
}
