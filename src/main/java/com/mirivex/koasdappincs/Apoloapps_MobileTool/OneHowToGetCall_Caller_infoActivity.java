/*
 * Shows a full-screen screen that hosts CallerInfoFragment in a left navigation drawer, with a
 * banner area picked by AppConfig.adType. onCreate does all setup in order: layout, ad area,
 * drawer listeners, then the fragment transaction. Each drawer entry first closes the drawer, then
 * rates, shares, shows the privacy dialog or starts another screen. Back closes an open drawer;
 * otherwise an interstitial is shown and only its onAdClosed callback continues through
 * performBackPressed. Qureka builds a custom tab intent for AppConfig.privacyPolicyUrl and passes
 * it to AppActions.openLink.
 */
package com.mirivex.koasdappincs.Apoloapps_MobileTool;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;

import app.actions.AppActions;
import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import app.config.AppConfig;
import app.settings.CallerInfoDismissListener;
import app.settings.CallerInfoFragment;
import app.settings.CallerInfoWebViewClient;

import app.ads.AdHelper;

/**
 * Implements CallerInfoFragment's listener interface, but no method of it is overridden in this
 * class.
 */
public class OneHowToGetCall_Caller_infoActivity extends AppCompatActivity implements CallerInfoFragment.CallerInfoFragmentListener {

    public ImageView toggle;
    /**
     * Set in onCreate and then read by the toggle, every drawer entry and onBackPressed.
     */
    public DrawerLayout drawerLayout;
    public RelativeLayout moreAds;
    public ImageView placeholderImage;
    public TextView headerName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.callerinfo_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        placeholderImage = findViewById(R.id.q1);

        // Three ad setups, each ending with exactly one of placeholderImage and adsContainer
        // visible; for "1" the AdLoader singleton loads the banner into adsContainer.
        if(AppConfig.adType.equals("1")) {
            placeholderImage.setVisibility(View.GONE);

            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);

            // An empty bannerAdId hides rlBanner only; loadBannerAd below still runs with that empty
            // id.
            if(AppConfig.bannerAdId.equals("")) {
                findViewById(R.id.rlBanner).setVisibility(View.GONE);
            } else {
                findViewById(R.id.rlBanner).setVisibility(View.VISIBLE);
            }

            AdLoader.getInstance().loadBannerAd(this, findViewById(R.id.adsContainer), AppConfig.bannerAdId);
        } else if(AppConfig.adType.equals("2")) {
            placeholderImage.setVisibility(View.GONE);

            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);

            // This cast only works when adsContainer is a LinearLayout in callerinfo_activity,
            // otherwise ClassCastException is thrown; rlBanner stays hidden on this path.
            AdHelper.loadBannerAd(this, (LinearLayout) findViewById(R.id.adsContainer));
        } else {
            // Every adType other than "1" and "2" skips loading and leaves just the placeholder
            // image showing.
            placeholderImage.setVisibility(View.VISIBLE);

            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.GONE);
        }

        drawerLayout = findViewById(R.id.mDrawerlayout);
        toggle = findViewById(R.id.mToggle);
        moreAds = findViewById(R.id.mMoreAds);
        headerName = findViewById(R.id.mHeaderName);
        // Marquee text only scrolls while its TextView is selected, so this starts the header
        // scrolling when the layout sets marquee ellipsizing.
        headerName.setSelected(true);

        // Toggles the left drawer, closing it if it is open and opening it if not.
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        // closeDrawers runs first in each drawer entry, so the drawer is already shut when the
        // user returns to this screen.
        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.rateApp(OneHowToGetCall_Caller_infoActivity.this);
            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.shareApp(OneHowToGetCall_Caller_infoActivity.this);
            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // Each tap creates a new dialog and WebView; the dialog closes on back, since it
                // is cancelable, or when the home view's CallerInfoDismissListener is clicked.
                Dialog dialog = new Dialog(OneHowToGetCall_Caller_infoActivity.this);
                dialog.setContentView(R.layout.privacy_policy);
                dialog.setCancelable(true);
                // Transparent dialog background
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WebView view = dialog.findViewById(R.id.mWebview);
                RelativeLayout home = dialog.findViewById(R.id.home);

                String url = "https://privacy-policy.example/app-privacy-policy.html";
                view.loadUrl(url);
                view.setWebViewClient(new CallerInfoWebViewClient(OneHowToGetCall_Caller_infoActivity.this));
                view.getSettings().setJavaScriptEnabled(true);
                home.setOnClickListener(new CallerInfoDismissListener(OneHowToGetCall_Caller_infoActivity.this, dialog));
                dialog.show();
            }
        });

        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // Passes my_boolean_key as true and does not finish this activity, which therefore
                // remains below the start screen on the back stack.
                Intent intent = new Intent(OneHowToGetCall_Caller_infoActivity.this, OneHowToGetCall_Activity_start.class).putExtra("my_boolean_key", true);
                startActivity(intent);
            }
        });

        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                Intent intent = new Intent(OneHowToGetCall_Caller_infoActivity.this, OneHowToGetCall_Activity_More.class);
                startActivity(intent);
            }
        });

        // Executed on every onCreate, recreation included, so a restored fragment in
        // fragment_container is swapped for a fresh CallerInfoFragment.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, new CallerInfoFragment());
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back only closes it and no interstitial is requested.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            // Back is deferred to the interstitial's onAdClosed callback. The default back step
            // runs only there, so if the callback never fires, pressing back leaves this screen
            // open.
            InterstitialAdManager.getInstance().showAd(this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    performBackPressed(OneHowToGetCall_Caller_infoActivity.this);
                }
            });
        }
    }

    /**
     * Goes through the dispatcher, which runs enabled back callbacks or else the activity's
     * default back step; it never calls this class's onBackPressed override, so no second
     * interstitial is requested.
     */
    public static void performBackPressed(OneHowToGetCall_Caller_infoActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Has the public single View parameter shape required for a layout android:onClick handler.
     */
    public void Qureka(View v) {
        Intent customTabIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // The session extra's presence, even holding a null binder, is what flags the intent as a
        // Custom Tabs request with no bound session.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabIntent.putExtras(extras);
        customTabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
        // The value 1 is the Custom Tabs show-title setting, so the toolbar, colored with
        // colorPrimary, shows the page title.
        customTabIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // The package is pinned, so no other browser is offered. When it is not installed,
        // AppActions.openLink lets any browser open the page.
        customTabIntent.setPackage("com.android.chrome");
        customTabIntent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
        AppActions.openLink(this, customTabIntent);
    }
}
