/*
 * Drives a menu screen that sends taps to six tool screens and picks how ads appear around each
 * move from the single string AppConfig.adType. onCreate makes the window full screen, fills the
 * ad slot, wires the drawer's rate, share, policy, home and more entries, and then registers the
 * activity itself as click listener for the tool tiles. onClick sends most tiles down one of three
 * paths: an interstitial whose close callback starts the screen, an AdHelper call that shows and
 * starts in one step, or a direct start followed by Qureka opening the configured link. The back
 * key first closes an open drawer and otherwise shows an interstitial before passing the press on.
 */
package com.mirivex.koasdappincs.Apoloapps_MobileTool;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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

import com.mirivex.koasdappincs.Apoloapps_DeviceInfo.OneHowToGetCall_Activity_Device_info;
import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_Activity_LocationInfo;
import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_Activity_TruecallerMenu;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;

import app.actions.AppActions;
import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import app.config.AppConfig;

import app.settings.SettingDismissListener;
import app.settings.SettingWebViewClient;

import app.ads.AdHelper;

public class OneHowToGetCall_Activity_Setting extends AppCompatActivity implements View.OnClickListener {
    public DrawerLayout drawerLayout;
    public ImageView toggleButton;
    public RelativeLayout moreAdsLayout;
    public TextView headerName;
    /**
     * The six tool tiles all share this activity's onClick, which tells them apart by view id, so
     * a new tile needs a findViewById and setOnClickListener pair in onCreate and a matching case
     * in the switch.
     */
    public ImageView callerInfoButton, deviceInfoButton, systemUsageButton, audioManagerButton, numberLocationButton, locationInfoButton;

    /**
     * Static image shown in place of a live ad; it is visible only when adType is neither "1" nor
     * "2".
     */
    public ImageView adImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        // Hides the status bar so the layout takes the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        adImage=findViewById(R.id.q1);
        // adType is compared by calling equals on the config value, so it must be non-null. "1"
        // loads a banner through AdLoader with bannerAdId, "2" lets AdHelper fill the same
        // container, and any other value, such as "3", leaves both ad views hidden and shows the
        // static image.
        if (AppConfig.adType.equals("1")) {
            adImage.setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            // rlBanner is set to GONE in all three branches, so it never shows on this screen.
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            AdLoader.getInstance().loadBannerAd(this, (LinearLayout) findViewById(R.id.adsContainer), AppConfig.bannerAdId);
        }
        else if (AppConfig.adType.equals("2")) {
            adImage.setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            AdHelper.loadBannerAd(this, findViewById(R.id.adsContainer));
        }
        else {
            adImage.setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.GONE);
        }

        drawerLayout = findViewById(R.id.mDrawerlayout);
        toggleButton = findViewById(R.id.mToggle);
        moreAdsLayout = findViewById(R.id.mMoreAds);
        headerName = findViewById(R.id.mHeaderName);
        // Selection is what lets a TextView with marquee ellipsizing scroll its text, so a long
        // header can move instead of staying cut off.
        headerName.setSelected(true);

        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Each drawer entry shuts the drawer before acting, so it is already closed when
                // the user comes back to this screen.
                drawerLayout.closeDrawers();
                AppActions.rateApp(OneHowToGetCall_Activity_Setting.this);
            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                AppActions.shareApp(OneHowToGetCall_Activity_Setting.this);
            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();

                // A new dialog is built on every tap. SettingDismissListener receives the dialog
                // so the home button can close it, and setCancelable lets the back key close it as
                // well.
                final Dialog dialog = new Dialog(OneHowToGetCall_Activity_Setting.this);
                dialog.setContentView(R.layout.privacy_policy);
                dialog.setCancelable(true);

                // A transparent window background lets the privacy_policy layout's own shape show
                // instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final WebView webView = dialog.findViewById(R.id.mWebview);
                final RelativeLayout homeButton = dialog.findViewById(R.id.home);
                webView.loadUrl("https://sample-site.example/page.html");
                webView.setWebViewClient(new SettingWebViewClient(OneHowToGetCall_Activity_Setting.this));
                // Script is enabled for the page inside the dialog, and navigation events go to
                // the custom client set just above.
                webView.getSettings().setJavaScriptEnabled(true);
                homeButton.setOnClickListener(new SettingDismissListener(OneHowToGetCall_Activity_Setting.this, dialog));

                dialog.show();
            }
        });

        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();

                // The flag travels under the key my_boolean_key, so the start screen must read
                // that exact key to see it.
                startActivity(new Intent(OneHowToGetCall_Activity_Setting.this, OneHowToGetCall_Activity_start.class)
                        .putExtra("my_boolean_key", true));
            }
        });

        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(OneHowToGetCall_Activity_Setting.this, OneHowToGetCall_Activity_More.class));
            }
        });

        /*
         * CALLER INFO
         * */
        callerInfoButton = findViewById(R.id.caller_info);
        callerInfoButton.setOnClickListener(this);
        /*
         * DEVICE INFO
         * */
        deviceInfoButton = findViewById(R.id.device_info);
        deviceInfoButton.setOnClickListener(this);

        /*
         * SYSTEM USAGE
         * */
        systemUsageButton = findViewById(R.id.system_usage);
        systemUsageButton.setOnClickListener(this);
        /*
         * AUDIO MANAGER
         * */
        audioManagerButton = findViewById(R.id.audio_manager);
        audioManagerButton.setOnClickListener(this);
        /*
         * NUMBER LOCATION
         * */
        numberLocationButton = findViewById(R.id.numberlocation);
        numberLocationButton.setOnClickListener(this);
        /*
         * LOCATION INFO
         * */
        locationInfoButton = findViewById(R.id.locationinfo);
        locationInfoButton.setOnClickListener(this);

    }
    /**
     * Builds an ACTION_VIEW intent in the Custom Tabs form and hands it to AppActions.openLink.
     * The session extra is added even with a null binder, because the presence of that key is what
     * marks the intent as a Custom Tab request, and the toolbar takes the app's colorPrimary. The
     * (View) parameter gives the method the public void signature an XML onClick handler needs;
     * onClick also calls it directly.
     */
    public void Qureka(View view) {
        Intent actionIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        actionIntent.putExtras(extras);
        actionIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
        actionIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        actionIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        // Pinning the package means only Chrome can resolve this intent; on a device without
        // Chrome, AppActions.openLink lets any browser open the page.
        actionIntent.setPackage("com.android.chrome");
        // Uri.parse does no validation, so the configured value must already be a complete URL.
        String stringUri = AppConfig.privacyPolicyUrl;
        Uri uri = Uri.parse(stringUri);
        actionIntent.setData(uri);
        AppActions.openLink(this, actionIntent);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; only the six tiles registered in onCreate reach this switch.
        switch (view.getId()) {
            case R.id.caller_info:
                // caller_info, system_usage and locationinfo use interstitialAdId, while
                // device_info and numberlocation use nativeAdId.
                if (AppConfig.adType.equals("1")) {
                    // In mode "1" the target starts inside onAdClosed, so the screen opens only
                    // once the manager reports the interstitial closed.
                    InterstitialAdManager.getInstance().showAd(this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(OneHowToGetCall_Activity_Setting.this, OneHowToGetCall_Caller_infoActivity.class));
                        }
                    });
                }
                else if (AppConfig.adType.equals("2")) {
                    // In mode "2" the intent goes to AdHelper, which both shows its ad and starts
                    // the screen, so no start happens here.
                    AdHelper.showAdThenStart(this, new Intent(OneHowToGetCall_Activity_Setting.this, OneHowToGetCall_Caller_infoActivity.class));
                }
                else {
                    // With neither ad mode set, the tool screen starts at once and Qureka then
                    // launches the configured link as a second start.
                    startActivity(new Intent(OneHowToGetCall_Activity_Setting.this, OneHowToGetCall_Caller_infoActivity.class));
                    Qureka(view);
                }
                break;
            // Same three-way pattern as caller_info, aimed at the device info screen.
            case R.id.device_info:
                if (AppConfig.adType.equals("1")) {
                    InterstitialAdManager.getInstance().showAd(this, AppConfig.nativeAdId, new InterstitialAdManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(OneHowToGetCall_Activity_Setting.this, OneHowToGetCall_Activity_Device_info.class));
                        }
                    });
                }
                else if (AppConfig.adType.equals("2")) {
                    AdHelper.showAdThenStart(this, new Intent(OneHowToGetCall_Activity_Setting.this, OneHowToGetCall_Activity_Device_info.class));
                }
                else {
                    startActivity(new Intent(OneHowToGetCall_Activity_Setting.this, OneHowToGetCall_Activity_Device_info.class));
                    Qureka(view);
                }
                break;
            // Same pattern again for the two-page system usage screen.
            case R.id.system_usage:
                if (AppConfig.adType.equals("1")) {
                    InterstitialAdManager.getInstance().showAd(this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(OneHowToGetCall_Activity_Setting.this, OneHowToGetCall_Activity_System_usage.class));
                        }
                    });
                }
                else if (AppConfig.adType.equals("2")) {
                    AdHelper.showAdThenStart(this, new Intent(OneHowToGetCall_Activity_Setting.this, OneHowToGetCall_Activity_System_usage.class));
                }
                else {
                    startActivity(new Intent(OneHowToGetCall_Activity_Setting.this, OneHowToGetCall_Activity_System_usage.class));
                    Qureka(view);
                }
                break;
            case R.id.audio_manager:
                // The request code only tags the settings screen's result; this path shows no ad.
                int REQUEST_CODE = 200;
                // Writing system settings needs a user grant from API 23 on, the level where
                // Settings.System.canWrite was added. Without the grant the tap opens the system
                // page instead of the audio screen, so the user has to tap again after granting.
                if (!Settings.System.canWrite(getApplicationContext())) {
                    // The package: URI points the settings page at this app's own entry.
                    Intent goToSettings = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(goToSettings, REQUEST_CODE);
                } else
                    startActivity(new Intent(OneHowToGetCall_Activity_Setting.this, OneHowToGetCall_Audio_manager_activity.class));
                break;
            // Same three-way pattern, aimed at the number location menu screen.
            case R.id.numberlocation:
                if (AppConfig.adType.equals("1")) {
                    InterstitialAdManager.getInstance().showAd(this, AppConfig.nativeAdId, new InterstitialAdManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(OneHowToGetCall_Activity_Setting.this, OneHowToGetCall_Activity_TruecallerMenu.class));
                        }
                    });
                }
                else if (AppConfig.adType.equals("2")) {
                    AdHelper.showAdThenStart(this, new Intent(OneHowToGetCall_Activity_Setting.this, OneHowToGetCall_Activity_TruecallerMenu.class));
                }
                else {
                    startActivity(new Intent(OneHowToGetCall_Activity_Setting.this, OneHowToGetCall_Activity_TruecallerMenu.class));
                    Qureka(view);
                }
                break;
            // Same three-way pattern, aimed at the location info screen.
            case R.id.locationinfo:
                if (AppConfig.adType.equals("1")) {
                    InterstitialAdManager.getInstance().showAd(this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(OneHowToGetCall_Activity_Setting.this, OneHowToGetCall_Activity_LocationInfo.class));
                        }
                    });
                }
                else if (AppConfig.adType.equals("2")) {
                    AdHelper.showAdThenStart(this, new Intent(OneHowToGetCall_Activity_Setting.this, OneHowToGetCall_Activity_LocationInfo.class));
                }
                else {
                    startActivity(new Intent(OneHowToGetCall_Activity_Setting.this, OneHowToGetCall_Activity_LocationInfo.class));
                    Qureka(view);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press; the exit interstitial shows only when the drawer is
        // shut.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }else {
            InterstitialAdManager.getInstance().showAd(this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    // closeWithAd runs only from onAdClosed, so leaving the screen waits for the
                    // ad to be dismissed.
                    closeWithAd(OneHowToGetCall_Activity_Setting.this);
                }
            });
        }
    }

    // Continues the back press once the exit ad is done
    public static void closeWithAd(OneHowToGetCall_Activity_Setting setting) {
        // Calling the activity's onBackPressed here would re-enter the override above and show the
        // ad again, so the press goes to the OnBackPressedDispatcher instead.
        setting.getOnBackPressedDispatcher().onBackPressed();
    }
}
