/*
 * Sets up a menu screen with a drawer, a banner area and eight tiles, each of which opens another
 * screen. onCreate reads AppConfig.adType once to set up the banner, then wires every click
 * handler. Each tile reads adType again on every tap, so a change made after onCreate still steers
 * the tiles. In mode "1" a screen opens only from an interstitial callback's onAdClosed, and in
 * mode "2" AdHelper.showAdThenStart receives the prepared intent. In any other mode the screen
 * starts at once. Back ignores adType: it closes an open drawer, and otherwise always goes through
 * the exit interstitial before proceedAfterAd.
 */
package com.mirivex.koasdappincs.Apoloapps_LocationInfo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Activity_caller;
import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_clock.MainActivity;
import com.mirivex.koasdappincs.Apoloapps_MobileTool.OneHowToGetCall_Activity_Setting;
import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_Activity_TruecallerMenu;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;

import app.actions.AppActions;
import app.ads.AdLoader;
import app.config.AppConfig;
import app.ads.InterstitialAdManager;
import app.compass.LocationDismissListener;
import app.compass.LocationWebViewClient;

import app.ads.AdHelper;

/**
 * Every view this activity uses is looked up in onCreate. The public view fields stay null until
 * setContentView and the findViewById calls there have run, so onBackPressed and all the listeners
 * rely on onCreate having finished.
 */
public class OneHowToGetCall_Activity_LocationInfo extends AppCompatActivity {

    /**
     * The side drawer. onBackPressed, the toggle button and each drawer item read it, and the
     * items close it before doing anything else.
     */
    public DrawerLayout drawerLayout;
    /**
     * Button that opens the drawer when it is closed and closes it when it is open.
     */
    public ImageView toggleButton;
    public RelativeLayout moreAdsLayout;
    public TextView headerName;
    /**
     * Image with id q1. It is visible only when adType is neither "1" nor "2", and takes the place
     * of the banner views.
     */
    public ImageView placeholderImage;

    /**
     * Used for the exit interstitial. The back action continues only from onAdClosed, so
     * leaving never happens while the ad is still up.
     */
    private class InterstitialCallback implements InterstitialAdManager.InterstitialCallback {
        @Override
        public void onAdClosed() {
            proceedAfterAd();
        }
    }

    // Hands the back press to the dispatcher once the ad has closed
    protected void proceedAfterAd() {
        // If no other callback is registered on the dispatcher, this reaches the framework's
        // default back handling rather than the onBackPressed override below, so closing the ad
        // does not show another ad.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Opens AppConfig.privacyPolicyUrl as a custom tab. The View argument is never read, so any
     * click source can call this. Each tile's fallback branch builds the same intent step by step.
     */
    public void Qureka(View view) {
        String url = AppConfig.privacyPolicyUrl;
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // The custom tabs protocol treats an ACTION_VIEW intent as a custom-tab request when this
        // session extra is present. A null binder therefore asks for a tab without binding a
        // session.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabsIntent.putExtras(extras);
        // The toolbar color is looked up from the app's colorPrimary resource each time the method
        // runs.
        customTabsIntent.putExtra(
                "android.support.customtabs.extra.TOOLBAR_COLOR",
                getResources().getColor(R.color.colorPrimary));
        customTabsIntent.putExtra(
                "android.support.customtabs.extra.TITLE_VISIBILITY", 1); // Display title
        // Lets the browser hand the URL to an instant app if one matches it.
        customTabsIntent.putExtra(
                "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        // setPackage limits resolution to that single browser package. If it is not installed, the
        // intent has no target, and what happens then is decided inside AppActions.openLink.
        customTabsIntent.setPackage("com.android.chrome");

        // Uri.parse throws NullPointerException for a null string, so AppConfig.privacyPolicyUrl
        // must be set before this runs.
        Uri uri = Uri.parse(url);
        customTabsIntent.setData(uri);

        // The prepared intent goes to AppActions.openLink instead of startActivity, so starting it
        // and handling a failed start both happen there.
        AppActions.openLink(this, customTabsIntent);
    }

    @Override
    public void onBackPressed() {
        // If the drawer is open, the first press only closes it. The ad and the exit come on a
        // later press.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            // A new callback is made for each press. Leaving runs only from its onAdClosed, and
            // super.onBackPressed is never called on this path.
            InterstitialAdManager.getInstance().showAd(this, AppConfig.interstitialAdId, new InterstitialCallback());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and the view lookups, as for any
        // AppCompatActivity.
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in activity__location_info. findViewById returns
        // null for a missing id, and the next call on that result would throw.
        setContentView(R.layout.activity__location_info);
        placeholderImage = findViewById(R.id.q1);
        // equals is called on adType itself, so a null adType throws here. "1" and "2" select the
        // two ad paths, and any other value shows the placeholder instead.
        if (AppConfig.adType.equals("1")) {
            placeholderImage.setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            // Example: with adType "1" and bannerAdId "", rlBanner is hidden while adsContainer is
            // shown, and loadBannerAd is still called with that empty id. With a non-empty id,
            // both rlBanner and adsContainer are visible.
            if (AppConfig.bannerAdId.equals(""))
                findViewById(R.id.rlBanner).setVisibility(View.GONE);
            else {
                findViewById(R.id.rlBanner).setVisibility(View.VISIBLE);
            }
            // The container is cast to LinearLayout, so adsContainer must be a LinearLayout in the
            // layout or this throws ClassCastException.
            AdLoader.getInstance().loadBannerAd(
                    this,
                    (LinearLayout) findViewById(R.id.adsContainer), AppConfig.bannerAdId);
        } else if (AppConfig.adType.equals("2")) {
            // Mode "2" fills the same adsContainer through AdHelper.loadBannerAd and always keeps rlBanner hidden.
            placeholderImage.setVisibility(View.GONE);
            // adsContainer is shown here as in mode "1", so both ad paths fill the same view.
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            AdHelper.loadBannerAd(this, findViewById(R.id.adsContainer));
        } else {
            // Example: with adType "0" the flow ends here. The placeholder is visible, both banner
            // views are gone and no ad loader is called.
            placeholderImage.setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.GONE);
        }
        // These lookups come after the banner branch, and nothing in that branch uses them, so
        // moving them does not change the banner setup.
        drawerLayout = findViewById(R.id.mDrawerlayout);
        toggleButton = findViewById(R.id.mToggle);
        moreAdsLayout = findViewById(R.id.mMoreAds);

        headerName = findViewById(R.id.mHeaderName);
        // A TextView's marquee scrolls only while the view is selected, so this starts any marquee
        // the layout sets without needing focus.
        headerName.setSelected(true);

        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check and the action both use Gravity.LEFT, so the toggle always works on
                // the same edge.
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
                // The drawer is shut before the action starts, so it is already closed when the
                // user returns to this screen.
                drawerLayout.closeDrawers();

                AppActions.rateApp(OneHowToGetCall_Activity_LocationInfo.this);
            }
        });
        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closed first for the same reason as the rate item above.
                drawerLayout.closeDrawers();

                AppActions.shareApp(OneHowToGetCall_Activity_LocationInfo.this);

            }
        });
        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                OneHowToGetCall_Activity_LocationInfo info = OneHowToGetCall_Activity_LocationInfo.this;
                // A new dialog is built on every tap and is not kept in a field, so nothing here
                // reuses or dismisses an earlier one.
                Dialog dialog = new Dialog(info);
                dialog.setContentView(R.layout.privacy_policy);
                // A cancelable dialog can also be dismissed with back or an outside tap, not only
                // through the home view below.
                dialog.setCancelable(true);
                // The transparent drawable replaces the window's default background, so only the
                // privacy_policy layout's own background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Both views come from the dialog's content, not from the activity, so mWebview
                // and home must be ids in privacy_policy.
                WebView webView = (WebView) dialog.findViewById(R.id.mWebview);
                RelativeLayout homeLayout = (RelativeLayout) dialog.findViewById(R.id.home);
                // This fixed address is loaded here, not AppConfig.privacyPolicyUrl, which Qureka
                // and the tile fallbacks open.
                webView.loadUrl("https://policy.example/app-privacy-policy.html");
                // LocationWebViewClient is given the activity, and JavaScript is then turned on
                // for the page it handles.
                webView.setWebViewClient(new LocationWebViewClient(info));
                webView.getSettings().setJavaScriptEnabled(true);
                // Tapping the home view goes to LocationDismissListener, which receives both the
                // activity and this dialog.
                homeLayout.setOnClickListener(new LocationDismissListener(info, dialog));
                dialog.show();
            }
        });
        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                // The extra my_boolean_key=true travels with the start intent. This activity is
                // not finished, so it stays under the new screen on the back stack.
                Intent intent = new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_Activity_start.class)
                        .putExtra("my_boolean_key", true);
                startActivity(intent);

            }
        });
        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                // Same pattern as the home item but without extras. This activity again stays on
                // the back stack.
                startActivity(new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_Activity_More.class));
            }
        });

        // Local classes declared inside onCreate, one per tile. Each captures the activity and
        // starts exactly one screen from onAdClosed, and a new instance is created on every tap.
        class InterstitialCallbackAd implements InterstitialAdManager.InterstitialCallback {
            @Override
            public void onAdClosed() {
                // In mode "1" the screen opens only when the manager calls onAdClosed, so
                // navigation waits for the ad to close.
                startActivity(new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_LiveLocAddressActivity.class));
            }
        }

        // Tile rule, shared by all eight tiles: mode "1" shows an interstitial, then the screen.
        // Mode "2" hands the screen's intent to AdHelper.showAdThenStart. Any other mode opens the screen at once and
        // also opens privacyPolicyUrl as a custom tab.
        findViewById(R.id.livelocation_ic)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This tile and numberlocator_ic use nativeAdId. The other six tiles
                        // use interstitialAdId.
                        if (AppConfig.adType.equals("1"))
                            InterstitialAdManager.getInstance().showAd(
                                    OneHowToGetCall_Activity_LocationInfo.this, AppConfig.nativeAdId, new InterstitialCallbackAd());
                        else if (AppConfig.adType.equals("2")) {
                            // Mode "2" passes a ready-made intent, so when the screen starts, and
                            // whether it starts, is left to AdHelper.
                            AdHelper.showAdThenStart(OneHowToGetCall_Activity_LocationInfo.this, new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_LiveLocAddressActivity.class));
                        } else {
                            // The fallback starts the screen first and then launches the custom
                            // tab built below, so one tap sets off two launches.
                            startActivity(new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_LiveLocAddressActivity.class));
                            // Each of the eight tiles repeats these intent-building steps inline,
                            // as Qureka does. Changing one copy leaves the others and Qureka
                            // unchanged.
                            String url = AppConfig.privacyPolicyUrl;
                            Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                            Bundle extras = new Bundle();
                            extras.putBinder("android.support.customtabs.extra.SESSION", null);
                            customTabsIntent.putExtras(extras);
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.TOOLBAR_COLOR",
                                    getResources().getColor(R.color.colorPrimary));
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.TITLE_VISIBILITY", 1); // Display title
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                            // Like Qureka, this is pinned to one browser package, and
                            // AppActions.openLink deals with the case where it is missing.
                            customTabsIntent.setPackage("com.android.chrome");

                            // privacyPolicyUrl must be non-null at this point too.
                            customTabsIntent.setData(Uri.parse(url));
                            AppActions.openLink(OneHowToGetCall_Activity_LocationInfo.this, customTabsIntent);
                        }
                    }
                });

        class InterstitialCallbackAd1 implements InterstitialAdManager.InterstitialCallback {
            @Override
            public void onAdClosed() {
                // Target of the compassmap tile. Apart from the ad id, the structure is the same
                // as the first tile's.
                startActivity(new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_CompassActivity.class));
            }
        }

        findViewById(R.id.compassmap_ic)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // interstitialAdId, not nativeAdId, gates this tile.
                        if (AppConfig.adType.equals("1"))
                            InterstitialAdManager.getInstance().showAd(
                                    OneHowToGetCall_Activity_LocationInfo.this, AppConfig.interstitialAdId, new InterstitialCallbackAd1());
                        else if (AppConfig.adType.equals("2")) {
                            // The same intent is built separately here and in the callback above,
                            // so both mode paths open the same screen.
                            AdHelper.showAdThenStart(OneHowToGetCall_Activity_LocationInfo.this, new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_CompassActivity.class));
                        } else {
                            startActivity(new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_CompassActivity.class));
                            String url = AppConfig.privacyPolicyUrl;
                            Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                            Bundle extras = new Bundle();
                            extras.putBinder("android.support.customtabs.extra.SESSION", null);
                            customTabsIntent.putExtras(extras);
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.TOOLBAR_COLOR",
                                    getResources().getColor(R.color.colorPrimary));
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.TITLE_VISIBILITY", 1); // Display title
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                            customTabsIntent.setPackage("com.android.chrome");

                            // As in every copy, Uri.parse throws if privacyPolicyUrl is null.
                            customTabsIntent.setData(Uri.parse(url));
                            AppActions.openLink(OneHowToGetCall_Activity_LocationInfo.this, customTabsIntent);
                        }
                    }
                });

        class InterstitialCallbackAd2 implements InterstitialAdManager.InterstitialCallback {
            @Override
            public void onAdClosed() {
                // The MainActivity here is the one imported from the OneHowToGetCall_clock
                // package.
                startActivity(new Intent(OneHowToGetCall_Activity_LocationInfo.this, MainActivity.class));
            }
        }

        findViewById(R.id.gpstime_ic)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The gpstime tile is gated by interstitialAdId, like compassmap_ic.
                        if (AppConfig.adType.equals("1"))
                            InterstitialAdManager.getInstance().showAd(
                                    OneHowToGetCall_Activity_LocationInfo.this, AppConfig.interstitialAdId, new InterstitialCallbackAd2());
                        else if (AppConfig.adType.equals("2")) {
                            AdHelper.showAdThenStart(OneHowToGetCall_Activity_LocationInfo.this, new Intent(OneHowToGetCall_Activity_LocationInfo.this, MainActivity.class));
                        } else {
                            // In the fallback, the clock screen starts before the custom tab, as
                            // in the other tiles.
                            startActivity(new Intent(OneHowToGetCall_Activity_LocationInfo.this, MainActivity.class));
                            String url = AppConfig.privacyPolicyUrl;
                            Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                            Bundle extras = new Bundle();
                            extras.putBinder("android.support.customtabs.extra.SESSION", null);
                            customTabsIntent.putExtras(extras);
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.TOOLBAR_COLOR",
                                    getResources().getColor(R.color.colorPrimary));
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.TITLE_VISIBILITY", 1); // Display title
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                            customTabsIntent.setPackage("com.android.chrome");

                            customTabsIntent.setData(Uri.parse(url));
                            AppActions.openLink(OneHowToGetCall_Activity_LocationInfo.this, customTabsIntent);
                        }
                    }
                });

        class InterstitialCallbackAd3 implements InterstitialAdManager.InterstitialCallback {
            @Override
            public void onAdClosed() {
                // Target of the numberlocator_ic tile, imported from the Apoloapps_Activity
                // package.
                startActivity(new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_Activity_caller.class));
            }
        }

        findViewById(R.id.numberlocator_ic)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This tile shares nativeAdId with livelocation_ic.
                        if (AppConfig.adType.equals("1"))
                            InterstitialAdManager.getInstance().showAd(
                                    OneHowToGetCall_Activity_LocationInfo.this, AppConfig.nativeAdId, new InterstitialCallbackAd3());
                        else if (AppConfig.adType.equals("2")) {
                            // Mode "2" ignores the ad id, so sharing nativeAdId with
                            // livelocation_ic affects only mode "1".
                            AdHelper.showAdThenStart(OneHowToGetCall_Activity_LocationInfo.this, new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_Activity_caller.class));
                        } else {
                            startActivity(new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_Activity_caller.class));
                            String url = AppConfig.privacyPolicyUrl;
                            Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                            Bundle extras = new Bundle();
                            extras.putBinder("android.support.customtabs.extra.SESSION", null);
                            customTabsIntent.putExtras(extras);
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.TOOLBAR_COLOR",
                                    getResources().getColor(R.color.colorPrimary));
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.TITLE_VISIBILITY", 1); // Display title
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                            customTabsIntent.setPackage("com.android.chrome");

                            customTabsIntent.setData(Uri.parse(url));
                            AppActions.openLink(OneHowToGetCall_Activity_LocationInfo.this, customTabsIntent);
                        }
                    }
                });

        class InterstitialCallbackAd4 implements InterstitialAdManager.InterstitialCallback {
            @Override
            public void onAdClosed() {
                // Target of the findaddress tile, which uses interstitialAdId.
                startActivity(new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_FindAddressActivity.class));
            }
        }


        findViewById(R.id.findaddress_ic)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AppConfig.adType.equals("1"))
                            InterstitialAdManager.getInstance().showAd(
                                    OneHowToGetCall_Activity_LocationInfo.this, AppConfig.interstitialAdId, new InterstitialCallbackAd4());
                        else if (AppConfig.adType.equals("2")) {
                            // This tile's intent is built the same way as in the other seven.
                            AdHelper.showAdThenStart(OneHowToGetCall_Activity_LocationInfo.this, new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_FindAddressActivity.class));
                        } else {
                            startActivity(new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_FindAddressActivity.class));
                            String url = AppConfig.privacyPolicyUrl;
                            Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                            Bundle extras = new Bundle();
                            extras.putBinder("android.support.customtabs.extra.SESSION", null);
                            customTabsIntent.putExtras(extras);
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.TOOLBAR_COLOR",
                                    getResources().getColor(R.color.colorPrimary));
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.TITLE_VISIBILITY", 1); // Display title
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                            customTabsIntent.setPackage("com.android.chrome");

                            customTabsIntent.setData(Uri.parse(url));
                            AppActions.openLink(OneHowToGetCall_Activity_LocationInfo.this, customTabsIntent);
                        }
                    }
                });

        class InterstitialCallbackAd5 implements InterstitialAdManager.InterstitialCallback {
            @Override
            public void onAdClosed() {
                // Target of the liveweather tile.
                startActivity(new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_WeatherActivity.class));
            }
        }


        findViewById(R.id.liveweather_ic)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AppConfig.adType.equals("1"))
                            InterstitialAdManager.getInstance().showAd(
                                    OneHowToGetCall_Activity_LocationInfo.this, AppConfig.interstitialAdId, new InterstitialCallbackAd5());
                        else if (AppConfig.adType.equals("2")) {
                            AdHelper.showAdThenStart(OneHowToGetCall_Activity_LocationInfo.this, new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_WeatherActivity.class));
                        } else {
                            // The weather screen starts before the custom tab in this fallback.
                            startActivity(new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_WeatherActivity.class));
                            String url = AppConfig.privacyPolicyUrl;
                            Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                            Bundle extras = new Bundle();
                            extras.putBinder("android.support.customtabs.extra.SESSION", null);
                            customTabsIntent.putExtras(extras);
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.TOOLBAR_COLOR",
                                    getResources().getColor(R.color.colorPrimary));
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.TITLE_VISIBILITY", 1); // Display title
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                            customTabsIntent.setPackage("com.android.chrome");

                            customTabsIntent.setData(Uri.parse(url));
                            AppActions.openLink(OneHowToGetCall_Activity_LocationInfo.this, customTabsIntent);
                        }
                    }
                });

        class InterstitialCallbackAd6 implements InterstitialAdManager.InterstitialCallback {
            @Override
            public void onAdClosed() {
                // Target of the numberlocation tile. This is a different id from numberlocator_ic
                // and opens a different activity.
                startActivity(new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_Activity_TruecallerMenu.class));
            }
        }


        // The id numberlocation differs from numberlocator_ic only in its ending, and each is
        // bound to its own screen and callback class.
        findViewById(R.id.numberlocation)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AppConfig.adType.equals("1"))
                            InterstitialAdManager.getInstance().showAd(
                                    OneHowToGetCall_Activity_LocationInfo.this, AppConfig.interstitialAdId, new InterstitialCallbackAd6());
                        else if (AppConfig.adType.equals("2")) {
                            AdHelper.showAdThenStart(OneHowToGetCall_Activity_LocationInfo.this, new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_Activity_TruecallerMenu.class));
                        } else {
                            // The fallback starts this tile's screen before launching the policy
                            // tab, as in the other tiles.
                            startActivity(new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_Activity_TruecallerMenu.class));
                            String url = AppConfig.privacyPolicyUrl;
                            Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                            Bundle extras = new Bundle();
                            extras.putBinder("android.support.customtabs.extra.SESSION", null);
                            customTabsIntent.putExtras(extras);
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.TOOLBAR_COLOR",
                                    getResources().getColor(R.color.colorPrimary));
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.TITLE_VISIBILITY", 1); // Display title
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                            customTabsIntent.setPackage("com.android.chrome");

                            customTabsIntent.setData(Uri.parse(url));
                            AppActions.openLink(OneHowToGetCall_Activity_LocationInfo.this, customTabsIntent);
                        }
                    }
                });

        class InterstitialCallbackAd7 implements InterstitialAdManager.InterstitialCallback {
            @Override
            public void onAdClosed() {
                // Target of the mobiletool tile, imported from the Apoloapps_MobileTool package.
                startActivity(new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_Activity_Setting.class));
            }
        }


        findViewById(R.id.mobiletool)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The last of the eight tiles, gated by interstitialAdId in mode "1".
                        if (AppConfig.adType.equals("1"))
                            InterstitialAdManager.getInstance().showAd(
                                    OneHowToGetCall_Activity_LocationInfo.this, AppConfig.interstitialAdId, new InterstitialCallbackAd7());
                        else if (AppConfig.adType.equals("2")) {
                            AdHelper.showAdThenStart(OneHowToGetCall_Activity_LocationInfo.this, new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_Activity_Setting.class));
                        } else {
                            // If adType is neither "1" nor "2", the settings screen and the policy
                            // tab are both launched from this one tap.
                            startActivity(new Intent(OneHowToGetCall_Activity_LocationInfo.this, OneHowToGetCall_Activity_Setting.class));
                            String url = AppConfig.privacyPolicyUrl;
                            Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                            Bundle extras = new Bundle();
                            extras.putBinder("android.support.customtabs.extra.SESSION", null);
                            customTabsIntent.putExtras(extras);
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.TOOLBAR_COLOR",
                                    getResources().getColor(R.color.colorPrimary));
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.TITLE_VISIBILITY", 1); // Display title
                            customTabsIntent.putExtra(
                                    "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                            customTabsIntent.setPackage("com.android.chrome");

                            customTabsIntent.setData(Uri.parse(url));
                            // This listener is the last step of onCreate, so every tile and drawer
                            // item is wired before the activity is first shown.
                            AppActions.openLink(OneHowToGetCall_Activity_LocationInfo.this, customTabsIntent);
                        }
                    }
                });

    }
}
