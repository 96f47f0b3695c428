/*
 * Shows a bank service screen: onCreate picks an ad slot from AppConfig.adType, wires a left
 * navigation drawer, and loads BankServiceFragment into fragment_container_bank as the screen's
 * content. Drawer items close the drawer before they rate or share the app, open the privacy
 * policy in a dialog, or start another activity. A back press closes an open drawer first;
 * otherwise it shows an interstitial, and the real back navigation runs only from that ad's close
 * callback. Qureka takes a View, the signature used by layout onClick handlers, and opens
 * AppConfig.privacyPolicyUrl as a Custom Tab.
 */
package com.mirivex.koasdappincs.Apoloapps_BankInfo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;

import app.bank.BankDismissListener;
import app.bank.BankServiceFragment;
import app.bank.BankServiceWebViewClient;
import app.actions.AppActions;
import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import app.config.AppConfig;

import app.ads.AdHelper;

public class OneHowToGetCall_Activity_BankService extends AppCompatActivity {

    /**
     * Set in onCreate and read by the toggle, every drawer item and onBackPressed, so
     * onBackPressed depends on onCreate having run first.
     */
    public DrawerLayout drawerLayout;
    public ImageView toggle , adsImage;
    public RelativeLayout moreAds;
    public TextView headerName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bankservice_activity);

        // The image q1 is the fallback ad image: it stays visible only when adType is neither "1"
        // nor "2".
        adsImage = findViewById(R.id.q1);
        // Example: adType "1" shows nativeContainer, "2" shows adsContainer, and any other value,
        // such as "0", shows only the q1 image.
        if (AppConfig.adType.equals("1")) {
            adsImage.setVisibility(View.GONE);
            findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);
            // An empty nativeAdId only hides the banner container. The native ad below is
            // still requested with that id either way.
            if (AppConfig.nativeAdId.equals("")) {
                findViewById(R.id.nativeBannerContainer).setVisibility(View.GONE);

            } else {
                findViewById(R.id.nativeBannerContainer).setVisibility(View.VISIBLE);

            }
            // This path loads the native ad into nativeContainer through the shared AdLoader
            // instance, passing the configured id.
            AdLoader.getInstance().loadNativeAd(OneHowToGetCall_Activity_BankService.this, findViewById(R.id.nativeContainer), AppConfig.nativeAdId);
        } else if(AppConfig.adType.equals("2")){
            adsImage.setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.nativeBannerContainer).setVisibility(View.GONE);

            // This path passes no ad id from AppConfig; AdHelper fills adsContainer on its own.
            AdHelper.loadNativeAd(OneHowToGetCall_Activity_BankService.this, findViewById(R.id.adsContainer));

        }else{
            adsImage.setVisibility(View.VISIBLE);
            findViewById(R.id.nativeBannerContainer).setVisibility(View.GONE);
            findViewById(R.id.nativeContainer).setVisibility(View.GONE);

        }

        drawerLayout = findViewById(R.id.mDrawerlayout);
        toggle = findViewById(R.id.mToggle);
        moreAds = findViewById(R.id.mMoreAds);
        headerName = findViewById(R.id.mHeaderName);
        // Selecting the header is what lets a TextView scroll as a marquee, if its layout asks for
        // one.
        headerName.setSelected(true);

        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle opens the drawer when it is closed and closes it when it is open.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                AppActions.rateApp(OneHowToGetCall_Activity_BankService.this);
            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                AppActions.shareApp(OneHowToGetCall_Activity_BankService.this);
            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                // Each tap builds a new policy dialog, so nothing from an earlier dialog is
                // reused.
                final Dialog d = new Dialog(OneHowToGetCall_Activity_BankService.this);
                d.setContentView(R.layout.privacy_policy);
                d.setCancelable(true);
                // Transparent window background
                d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WebView webView = d.findViewById(R.id.mWebview);
                RelativeLayout home = d.findViewById(R.id.home);
                webView.loadUrl("https://privacy-policy.example/app-privacy-policy.html");
                webView.setWebViewClient(new BankServiceWebViewClient(OneHowToGetCall_Activity_BankService.this));
                webView.getSettings().setJavaScriptEnabled(true);
                // Tapping the home view inside the dialog goes to BankDismissListener, which
                // receives both this activity and the dialog.
                home.setOnClickListener(new BankDismissListener(OneHowToGetCall_Activity_BankService.this, d));
                d.show();
            }
        });

        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                // The start activity gets my_boolean_key set to true; only that activity decides
                // what the flag means.
                startActivity(new Intent(OneHowToGetCall_Activity_BankService.this, OneHowToGetCall_Activity_start.class).putExtra("my_boolean_key", true));
            }
        });

        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(OneHowToGetCall_Activity_BankService.this, OneHowToGetCall_Activity_More.class));
            }
        });



        // replace, not add, clears whatever fragment_container_bank already holds, so after the
        // activity is recreated it shows one new BankServiceFragment instead of the restored one
        // plus a second copy.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container_bank, new BankServiceFragment());
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press for itself and closes; no ad is shown in that case.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            // The back navigation is started only from onAdClosed, so leaving the screen waits
            // until InterstitialAdManager reports that the ad has closed.
            InterstitialAdManager.getInstance().showAd(OneHowToGetCall_Activity_BankService.this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    performBackPressed(OneHowToGetCall_Activity_BankService.this);
                }
            });

        }
    }

    // Hands the back press to the activity's back-press dispatcher.
    public static void performBackPressed(OneHowToGetCall_Activity_BankService bankServiceActivity) {
        // ComponentActivity's dispatcher runs any registered callbacks and otherwise falls back to
        // the base Activity back handling, so this onBackPressed override is not entered again.
        bankServiceActivity.getOnBackPressedDispatcher().onBackPressed();
    }
    /**
     * Builds a Custom Tabs intent by hand from its raw extra keys rather than through a builder
     * class.
     */
    public void Qureka(View view) {
        String packageName = "com.android.chrome";
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // Putting the session key in the extras, even with a null binder, is what marks this VIEW
        // intent as a Custom Tabs request.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabsIntent.putExtras(extras);
        // The toolbar takes colorPrimary, and a title visibility of 1 shows the page title in it.
        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // Pinning the package to Chrome; when Chrome is absent, AppActions.openLink lets any
        // browser open the page.
        customTabsIntent.setPackage(packageName);
        String url = AppConfig.privacyPolicyUrl;
        Uri uri = Uri.parse(url);
        customTabsIntent.setData(uri);
        AppActions.openLink(OneHowToGetCall_Activity_BankService.this, customTabsIntent);
    }
}
