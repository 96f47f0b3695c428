/*
 * Main menu screen that picks one of three banner layouts from AppConfig.adType, wires a left
 * navigation drawer with rate, share, privacy, home and more-apps entries, and binds six feature
 * buttons that each open a different screen. AppConfig.adType is compared again on every feature
 * tap, so both the banner choice in onCreate and each button's navigation path depend on the same
 * string. In the "1" and "2" branches the target screen is started from an ad callback or handed
 * to AdHelper, never started directly by the listener. A back press closes the drawer if it is
 * open; otherwise it shows an interstitial and only then hands control to the default back
 * dispatcher through confirmExit.
 */
package com.mirivex.koasdappincs.Apoloapps_NumLocatore;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Activity_caller;
import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_Activity_LocationInfo;
import com.mirivex.koasdappincs.Apoloapps_MobileTool.OneHowToGetCall_Activity_Setting;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;

import app.ads.AdLoader;
import app.config.AppConfig;
import app.ads.InterstitialAdManager;
import app.map.TruecallerMenuDismissListener;
import app.map.TruecallerMenuWebViewClient;
import app.actions.AppActions;

import app.ads.AdHelper;

/**
 * The view fields are assigned in onCreate and read later by the click listeners and
 * onBackPressed, so none of them may be used before setContentView and the matching findViewById
 * calls have run.
 */
public class OneHowToGetCall_Activity_TruecallerMenu extends AppCompatActivity {

    /**
     * A static image that is visible only when adType is neither "1" nor "2"; both ad branches
     * hide it and show adsContainer instead.
     */
    public ImageView adImage;
    public ImageView toggleButton, mobileToolButton, stdCodesButton, isdCodesButton, locatorButton,locationInfoButton, locationButton;
    public RelativeLayout moreAdsLayout;
    public DrawerLayout drawerLayout;
    public TextView headerName;

    // Hands the back press on to the activity's default back-press dispatcher.
    public static void confirmExit(OneHowToGetCall_Activity_TruecallerMenu menu) {

            // Within this class it is reached only from the exit interstitial's onAdClosed, after
            // onBackPressed has already found the drawer closed.
            menu.getOnBackPressedDispatcher().onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run before setContentView so the AppCompat delegate exists when
        // the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.truecallermenu_activity);

        // Passing the same constant as value and mask changes only the fullscreen bit, which hides
        // the status bar for this window and leaves the other window flags as they were.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adImage = findViewById(R.id.q1);

        // Example: with adType "1" the banner comes from the AdLoader singleton using
        // AppConfig.bannerAdId; with "2" AdHelper loads it and no ad id is passed from here; with
        // "0" or any other string neither loader is called and only adImage is shown. rlBanner is
        // hidden in all three branches.
        if (AppConfig.adType.equals("1")) {
            adImage.setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);

            AdLoader.getInstance().loadBannerAd(this, findViewById(R.id.adsContainer), AppConfig.bannerAdId);
        } else if (AppConfig.adType.equals("2")) {
            adImage.setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);

            AdHelper.loadBannerAd(this, findViewById(R.id.adsContainer));
        } else {
            adImage.setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.GONE);
        }
        // Drawer and header lookups happen after the banner setup but before any listener below
        // captures drawerLayout, so every drawer action finds it assigned.
        drawerLayout = findViewById(R.id.mDrawerlayout);
        toggleButton = findViewById(R.id.mToggle);
        moreAdsLayout = findViewById(R.id.mMoreAds);
        headerName = findViewById(R.id.mHeaderName);
        // A TextView only runs marquee scrolling while selected or focused, so if the layout sets
        // marquee ellipsizing, this call lets a long header scroll instead of staying cut off.
        headerName.setSelected(true);


        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button both opens and closes the drawer, choosing from its current
                // state, so a second tap undoes the first.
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
                // Each drawer action closes the drawer first, so the menu is not left with the
                // drawer open when the user returns from the started action.
                drawerLayout.closeDrawers();
                AppActions.rateApp(OneHowToGetCall_Activity_TruecallerMenu.this);
            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.shareApp(OneHowToGetCall_Activity_TruecallerMenu.this);
            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                OneHowToGetCall_Activity_TruecallerMenu menu = OneHowToGetCall_Activity_TruecallerMenu.this;
                // A new dialog is built on every tap and no reference to it is kept in a field; it
                // ends only through its own cancel handling or the home view's listener.
                Dialog dialog = new Dialog(menu);
                dialog.setContentView(R.layout.privacy_policy);
                dialog.setCancelable(true);
                // A colour of 0 is fully transparent, which removes the default dialog window
                // background so only the privacy_policy layout's own drawing shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WebView webView = dialog.findViewById(R.id.mWebview);
                RelativeLayout homeLayout = dialog.findViewById(R.id.home);
                webView.loadUrl("https://legal-pages.example/statement.html");
                // The page is rendered in this in-dialog WebView, and the client built with the
                // activity receives its page events.
                webView.setWebViewClient(new TruecallerMenuWebViewClient(menu));
                webView.getSettings().setJavaScriptEnabled(true);
                // The home view closes the dialog through the listener built with both the
                // activity and the dialog; because setCancelable(true) was set, a back press or
                // outside touch can also cancel it.
                homeLayout.setOnClickListener(new TruecallerMenuDismissListener(menu, dialog));
                dialog.show();
            }
        });

        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // The home entry is the only drawer action that adds an extra, a boolean under
                // "my_boolean_key" set to true. This activity is not finished here, so it stays
                // under the started screen.
                startActivity(new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_Activity_start.class).putExtra("my_boolean_key", true));
            }
        });

        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // No ad is shown for drawer navigation; only the six feature buttons and the back
                // press go through an interstitial.
                startActivity(new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_Activity_More.class));
            }
        });

        mobileToolButton = findViewById(R.id.mobiletool);
        // The six feature buttons share one pattern. With adType "1", the interstitial comes first
        // and the target screen starts only from onAdClosed, so navigation depends on that
        // callback firing. With "2", the target intent is handed to AdHelper.showAdThenStart and not started here.
        // With any other value, the target screen starts at once and a Custom Tab with
        // AppConfig.privacyPolicyUrl is opened right after it, so two screens are launched by one
        // tap.
        mobileToolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.adType.equals("1")) {
                    // With adType "1" the listener itself starts nothing; the Setting screen opens
                    // only when the ad manager calls onAdClosed on the callback passed here.
                    InterstitialAdManager.getInstance().showAd(OneHowToGetCall_Activity_TruecallerMenu.this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_Activity_Setting.class));
                        }
                    });
                } else if (AppConfig.adType.equals("2")) {
                    // AdHelper receives a ready intent for the Setting screen and decides when to
                    // start it.
                    AdHelper.showAdThenStart(OneHowToGetCall_Activity_TruecallerMenu.this, new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_Activity_Setting.class));
                } else {
                    startActivity(new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_Activity_Setting.class));
                    // For the Custom Tabs protocol, the presence of the session extra key, even
                    // holding a null binder, is what marks this plain VIEW intent as a Custom Tab
                    // request to a supporting browser.
                    Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                    Bundle extras = new Bundle();
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                    customTabsIntent.putExtras(extras);
                    // The toolbar takes the app's colorPrimary, and a title visibility of 1 asks
                    // the browser to show the page title.
                    customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
                    customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    // Pinning the package makes the intent resolve only to Chrome. On a device
                    // without Chrome, AppActions.openLink lets any browser open the page.
                    customTabsIntent.setPackage("com.android.chrome");
                    customTabsIntent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
                    // The prepared intent goes to AppActions.openLink rather than startActivity,
                    // so launching and any failure handling stay in that helper.
                    AppActions.openLink(OneHowToGetCall_Activity_TruecallerMenu.this, customTabsIntent);

                }
            }
        });

        locationInfoButton = findViewById(R.id.locationinfo);
        // Same three-branch pattern as the mobile tool button, with
        // OneHowToGetCall_Activity_LocationInfo as the target screen.
        locationInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.adType.equals("1")) {
                    InterstitialAdManager.getInstance().showAd(OneHowToGetCall_Activity_TruecallerMenu.this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_Activity_LocationInfo.class));
                        }
                    });
                } else if (AppConfig.adType.equals("2")) {
                    AdHelper.showAdThenStart(OneHowToGetCall_Activity_TruecallerMenu.this, new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_Activity_LocationInfo.class));
                } else {
                    startActivity(new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_Activity_LocationInfo.class));
                    Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                    Bundle extras = new Bundle();
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                    customTabsIntent.putExtras(extras);
                    customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
                    customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    customTabsIntent.setPackage("com.android.chrome");
                    customTabsIntent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
                    AppActions.openLink(OneHowToGetCall_Activity_TruecallerMenu.this, customTabsIntent);
                }
            }
        });

        locatorButton = findViewById(R.id.locator);
        // Same three-branch pattern, with OneHowToGetCall_Activity_caller as the target screen.
        locatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.adType.equals("1")) {
                    InterstitialAdManager.getInstance().showAd(OneHowToGetCall_Activity_TruecallerMenu.this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_Activity_caller.class));
                        }
                    });
                } else if (AppConfig.adType.equals("2")) {
                    AdHelper.showAdThenStart(OneHowToGetCall_Activity_TruecallerMenu.this, new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_Activity_caller.class));
                } else {
                    startActivity(new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_Activity_caller.class));
                    Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                    Bundle extras = new Bundle();
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                    customTabsIntent.putExtras(extras);
                    customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
                    customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    customTabsIntent.setPackage("com.android.chrome");
                    customTabsIntent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
                    AppActions.openLink(OneHowToGetCall_Activity_TruecallerMenu.this, customTabsIntent);

                }
            }
        });

        stdCodesButton = findViewById(R.id.stdcodes);
        // Same three-branch pattern, with OneHowToGetCall_STDCodesList_Acvtivity as the target
        // screen.
        stdCodesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.adType.equals("1")) {
                    // This button alone uses AppConfig.bannerAdId. The other five feature
                    // buttons use AppConfig.interstitialAdId.
                    InterstitialAdManager.getInstance().showAd(OneHowToGetCall_Activity_TruecallerMenu.this, AppConfig.bannerAdId, new InterstitialAdManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_STDCodesList_Acvtivity.class));
                        }
                    });
                } else if (AppConfig.adType.equals("2")) {
                    AdHelper.showAdThenStart(OneHowToGetCall_Activity_TruecallerMenu.this, new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_STDCodesList_Acvtivity.class));
                } else {
                    startActivity(new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_STDCodesList_Acvtivity.class));
                    Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                    Bundle extras = new Bundle();
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                    customTabsIntent.putExtras(extras);
                    customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
                    customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    customTabsIntent.setPackage("com.android.chrome");
                    customTabsIntent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
                    AppActions.openLink(OneHowToGetCall_Activity_TruecallerMenu.this, customTabsIntent);
                }
            }
        });

        isdCodesButton = findViewById(R.id.isdcodes);
        // Same three-branch pattern, with OneHowToGetCall_ISDCodesList_Activity as the target
        // screen; only the "1" branch differs in ad id from the STD codes button.
        isdCodesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.adType.equals("1")) {
                    InterstitialAdManager.getInstance().showAd(OneHowToGetCall_Activity_TruecallerMenu.this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_ISDCodesList_Activity.class));
                        }
                    });
                } else if (AppConfig.adType.equals("2")) {
                    AdHelper.showAdThenStart(OneHowToGetCall_Activity_TruecallerMenu.this, new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_ISDCodesList_Activity.class));
                } else {
                    startActivity(new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_ISDCodesList_Activity.class));
                    Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                    Bundle extras = new Bundle();
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                    customTabsIntent.putExtras(extras);
                    customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
                    customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    customTabsIntent.setPackage("com.android.chrome");
                    customTabsIntent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
                    AppActions.openLink(OneHowToGetCall_Activity_TruecallerMenu.this, customTabsIntent);
                }
            }
        });


        locationButton = findViewById(R.id.location);
        // Same three-branch pattern, with OneHowToGetCall_Live_Location_Activity as the target
        // screen; this is the last of the six feature buttons.
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.adType.equals("1")) {
                    InterstitialAdManager.getInstance().showAd(OneHowToGetCall_Activity_TruecallerMenu.this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_Live_Location_Activity.class));
                        }
                    });

                } else if (AppConfig.adType.equals("2")) {
                    AdHelper.showAdThenStart(OneHowToGetCall_Activity_TruecallerMenu.this, new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_Live_Location_Activity.class));

                } else {
                    startActivity(new Intent(OneHowToGetCall_Activity_TruecallerMenu.this, OneHowToGetCall_Live_Location_Activity.class));
                    Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                    Bundle extras = new Bundle();
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                    customTabsIntent.putExtras(extras);
                    customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
                    customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    customTabsIntent.setPackage("com.android.chrome");
                    customTabsIntent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
                    AppActions.openLink(OneHowToGetCall_Activity_TruecallerMenu.this, customTabsIntent);
                }
            }
        });

    }


    /**
     * The single View parameter is the signature a layout android:onClick handler needs. This
     * method builds the same Custom Tab intent for AppConfig.privacyPolicyUrl that the feature
     * buttons build in their fallback branch, but starts no other screen and ignores adType.
     */
    public void Qureka(View v) {
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabsIntent.putExtras(extras);
        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // Pinning the package works the same way as in the feature buttons, so resolution falls to
        // AppActions.openLink when that package is absent.
        customTabsIntent.setPackage("com.android.chrome");
        Uri uri = Uri.parse(AppConfig.privacyPolicyUrl);
        customTabsIntent.setData(uri);
        AppActions.openLink(this, customTabsIntent);
    }

    /**
     * Back either stays inside the drawer branch or goes through the exit ad, never both. Unlike
     * the feature buttons, this path ignores AppConfig.adType and always requests an interstitial
     * with AppConfig.interstitialAdId.
     */
    @Override
    public void onBackPressed() {
        // An open drawer uses up the press: the drawer closes, no ad is requested and the activity
        // stays.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            // Each back press with the drawer closed asks for a new interstitial, so pressing back
            // twice can start two ad requests before either reports closed.
            InterstitialAdManager.getInstance().showAd(this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    // Default back handling runs only after the ad flow reports it has finished.
                    // If onAdClosed is never called, the activity stays open.
                    confirmExit(OneHowToGetCall_Activity_TruecallerMenu.this);
                }
            });
        }
    }

}
