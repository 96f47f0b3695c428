/*
 * Runs the home screen: onCreate shows or hides the two ad containers and the q1/q2 icons based on
 * AppConfig.adType, then attaches listeners to the drawer toggle, five drawer entries and six
 * feature buttons. AppConfig.adType is read again on every feature click, so the choice between an
 * interstitial callback, AdHelper.showAdThenStart and a direct start is made when the button is
 * pressed, not when the screen is created. The traffic button works differently: it reads the
 * system location setting and either opens the traffic screen or shows the static GPS dialog. Back
 * presses close the drawer first, and otherwise leave the screen only after an interstitial
 * reports that it has closed.
 */
package com.mirivex.koasdappincs.Apoloapps_Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mirivex.koasdappincs.Apoloapps_BankInfo.OneHowToGetCall_Activity_BankService;
import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_Activity_LocationInfo;
import com.mirivex.koasdappincs.Apoloapps_MobileTool.OneHowToGetCall_Activity_Setting;
import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_Activity_TruecallerMenu;
import com.mirivex.koasdappincs.Apoloapps_Siminfo.OneHowToGetCall_Siminfo_activity;
import com.mirivex.koasdappincs.Apoloapps_Traffic.OneHowToGetCall_Traffic_Finder;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;

import app.actions.AppActions;
import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import app.config.AppConfig;
import app.onboarding.LocationSettingsListener;
import app.onboarding.MainDismissListener;
import app.onboarding.MainWebViewClient;

import app.ads.AdHelper;

/**
 * Home screen. It sets up the ad areas according to AppConfig.adType and wires the drawer entries.
 * Each feature button follows the same three-way rule: "1" shows an interstitial first, "2" hands
 * the intent to AdHelper.showAdThenStart, and any other value starts the screen directly.
 */
public class OneHowToGetCall_Main_Activity extends AppCompatActivity {


    /**
     * Icons q1 and q2 are visible only when adType is neither "1" nor "2". Both ad branches set
     * them to GONE so the banner or native containers take their place.
     */
    public ImageView firstIcon, secondIcon;

    /**
     * These are assigned in onCreate after the ad setup, so they are null until onCreate has run.
     * Each listener reads AppConfig.adType at click time, so a change to that value applies from
     * the next click on.
     */
    public ImageView numberLocationButton;
    public ImageView locationInfoButton;
    public ImageView mobileToolButton;
    public ImageView bankInfoButton;
    public ImageView simInfoButton;
    public ImageView trafficAlertsButton;
    /**
     * The same drawer is used by onBackPressed, the toggle button and every drawer entry, and all
     * of them open or close it from the left edge.
     */
    public DrawerLayout drawerLayout;
    public ImageView toggleButton;
    public RelativeLayout moreAdsLayout;
    public TextView headerName;


    // Hands the back press to the activity's back dispatcher, which closes the screen.
    public static void confirmExit(OneHowToGetCall_Main_Activity activity) {
        // The dispatcher's fallback runs the platform's default back handling instead of the
        // onBackPressed override below, so the interstitial is not shown a second time on the way
        // out.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Builds the prompt shown when location is off. The message, "Yes" text and
     * LocationSettingsListener are set on the builder before the dialog is created. It is
     * static and takes the activity explicitly, so the listener is bound to that instance.
     */
    public static void showGpsDialog(final OneHowToGetCall_Main_Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?");
        // The dialog cannot be cancelled and has no negative button, so the only way to close it
        // is "Yes". An AlertDialog dismisses itself after a button click, and then
        // LocationSettingsListener handles the rest.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new LocationSettingsListener(activity));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // When the drawer is open, back only closes it. The interstitial and the exit run only
        // when the drawer is already shut, so it takes two presses to leave from an open drawer.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            // The exit is chained to onAdClosed, so the activity stays open until
            // InterstitialAdManager reports that the ad has closed.
            InterstitialAdManager.getInstance().showAd(OneHowToGetCall_Main_Activity.this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    confirmExit(OneHowToGetCall_Main_Activity.this);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        firstIcon = (ImageView) findViewById(R.id.q1);
        secondIcon = (ImageView) findViewById(R.id.q2);
        // "1" and "2" select the ad network; anything else shows no ads
        if (AppConfig.adType.equals("1")){
            firstIcon.setVisibility(View.GONE);
            secondIcon.setVisibility(View.GONE);

            // Both ad branches show the two containers and hide rlBanner. rlBanner is also hidden
            // in the no-ad branch, so none of the three branches ever shows it.
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.adsContainer11).setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);

            // Two banners with separate ids: bannerAdId goes to adsContainer and bannerAdId1 to
            // adsContainer11. The casts depend on both containers being LinearLayouts in
            // activity_main.
            AdLoader.getInstance().loadBannerAd(OneHowToGetCall_Main_Activity.this, (LinearLayout) findViewById(R.id.adsContainer), AppConfig.bannerAdId);
            AdLoader.getInstance().loadBannerAd(OneHowToGetCall_Main_Activity.this, (LinearLayout) findViewById(R.id.adsContainer11), AppConfig.bannerAdId1);

        } else if (AppConfig.adType.equals("2")){
            firstIcon.setVisibility(View.GONE);
            secondIcon.setVisibility(View.GONE);

            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.adsContainer11).setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);

            // The "2" branch fills the same two containers through AdHelper, which takes its ad ids
            // from AppConfig itself.
            AdHelper.loadBannerAd(OneHowToGetCall_Main_Activity.this, findViewById(R.id.adsContainer));
            // Unlike the "1" branch, the second container gets a native ad here instead of a
            // second banner.
            AdHelper.loadNativeAd(OneHowToGetCall_Main_Activity.this, findViewById(R.id.adsContainer11));

        } else {
            // With no ad type, the containers are set to GONE, not INVISIBLE, so they take no
            // layout space and the two icons fill the area.
            firstIcon.setVisibility(View.VISIBLE);
            secondIcon.setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.GONE);
            findViewById(R.id.adsContainer11).setVisibility(View.GONE);
        }

        numberLocationButton = findViewById(R.id.numberlocation);
        locationInfoButton = findViewById(R.id.locationinfo);
        mobileToolButton = findViewById(R.id.mobiletool);
        bankInfoButton = findViewById(R.id.bankinfo);
        simInfoButton = findViewById(R.id.siminfo);
        trafficAlertsButton = findViewById(R.id.btn_traffic_alerts);

        drawerLayout = findViewById(R.id.mDrawerlayout);
        toggleButton = findViewById(R.id.mToggle);
        moreAdsLayout = findViewById(R.id.mMoreAds);
        headerName = findViewById(R.id.mHeaderName);
        // If the layout gives this TextView marquee ellipsizing, the text scrolls only while the
        // view is selected, so it is selected once at creation.
        headerName.setSelected(true);
        // One button covers both states: it checks whether the left drawer is open and does the
        // opposite.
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

        // Every drawer entry calls drawerLayout.closeDrawers() before acting, so the drawer is dismissed
        // before the next screen or dialog appears.
        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                AppActions.rateApp(OneHowToGetCall_Main_Activity.this);
            }
        });
        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                AppActions.shareApp(OneHowToGetCall_Main_Activity.this);
            }
        });
        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                OneHowToGetCall_Main_Activity activity = OneHowToGetCall_Main_Activity.this;
                // A new Dialog and WebView are built on every tap of this entry, so the policy
                // page is loaded again each time, with no earlier instance reused.
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.privacy_policy);
                dialog.setCancelable(true);
                // A transparent ColorDrawable replaces the default dialog window background, so
                // only the privacy_policy layout's own background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WebView webView = (WebView) dialog.findViewById(R.id.mWebview);
                RelativeLayout homeLayout = (RelativeLayout) dialog.findViewById(R.id.home);
                webView.loadUrl("https://policy.example/app-privacy-policy.html");
                webView.setWebViewClient(new MainWebViewClient(activity));
                webView.getSettings().setJavaScriptEnabled(true);
                // The dialog can be closed in two ways: setCancelable(true) lets back or an
                // outside tap dismiss it, and tapping the home area passes both the dialog and the
                // activity to MainDismissListener.
                homeLayout.setOnClickListener(new MainDismissListener(activity, dialog));
                dialog.show();
            }
        });
        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                // The start screen is launched with the boolean extra my_boolean_key set to true.
                Intent intent = new Intent(OneHowToGetCall_Main_Activity.this, OneHowToGetCall_Activity_start.class);
                intent.putExtra("my_boolean_key", true);
                startActivity(intent);
            }
        });
        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(OneHowToGetCall_Main_Activity.this, OneHowToGetCall_Activity_More.class));
            }
        });
        // For "1", TruecallerMenu starts only inside onAdClosed, so navigation waits for the
        // interstitial to finish. For "2", the prepared intent goes to AdHelper.showAdThenStart,
        // which decides when to start it.
        numberLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                if (AppConfig.adType.equals("1")){
                    InterstitialAdManager.getInstance().showAd(OneHowToGetCall_Main_Activity.this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(OneHowToGetCall_Main_Activity.this, OneHowToGetCall_Activity_TruecallerMenu.class));
                        }
                    });
                }else if (AppConfig.adType.equals("2")){
                    AdHelper.showAdThenStart(OneHowToGetCall_Main_Activity.this, new Intent(OneHowToGetCall_Main_Activity.this, OneHowToGetCall_Activity_TruecallerMenu.class));
                }else{
                    // In the fallback branch the feature screen starts first. A second intent, a
                    // view intent for AppConfig.privacyPolicyUrl, then goes to
                    // AppActions.openLink, so one click sends two launches.
                    startActivity(new Intent(OneHowToGetCall_Main_Activity.this, OneHowToGetCall_Activity_TruecallerMenu.class));

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Bundle extras = new Bundle();
                    // The Custom Tabs session extra has to be present, even as a null binder, for
                    // the view intent to be treated as a Custom Tabs launch. A Bundle is used
                    // because putBinder is not available on Intent directly.
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(extras);

                    // The toolbar colour from colorPrimary, the title visibility flag of 1 (show
                    // the title) and the instant-apps flag are set with raw key strings, not
                    // through a Custom Tabs builder.
                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
                    intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                    // Setting the package limits the view intent to one named browser package, so
                    // the system does not offer a chooser.
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
                    AppActions.openLink(OneHowToGetCall_Main_Activity.this, intent);
                }
            }
        });

        // The rule is the same as for the number-location button, with LocationInfo as the target:
        // an interstitial then start for "1", AdHelper for "2", and otherwise a direct start
        // followed by the policy-link intent.
        locationInfoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppConfig.adType.equals("1")){

                    InterstitialAdManager.getInstance().showAd(OneHowToGetCall_Main_Activity.this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(OneHowToGetCall_Main_Activity.this, OneHowToGetCall_Activity_LocationInfo.class));
                        }
                    });
                }else if (AppConfig.adType.equals("2")){
                    AdHelper.showAdThenStart(OneHowToGetCall_Main_Activity.this, new Intent(OneHowToGetCall_Main_Activity.this, OneHowToGetCall_Activity_LocationInfo.class));
                }else{
                    startActivity(new Intent(OneHowToGetCall_Main_Activity.this, OneHowToGetCall_Activity_LocationInfo.class));

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Bundle extras = new Bundle();
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(extras);

                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
                    intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
                    AppActions.openLink(OneHowToGetCall_Main_Activity.this, intent);
                }
            }
        });

        // The same three-way adType dispatch as above, targeting the Setting screen. Only the
        // destination class differs between these feature listeners.
        mobileToolButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppConfig.adType.equals("1")){
                    InterstitialAdManager.getInstance().showAd(OneHowToGetCall_Main_Activity.this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(OneHowToGetCall_Main_Activity.this, OneHowToGetCall_Activity_Setting.class));
                        }
                    });

                }else if (AppConfig.adType.equals("2")){
                    AdHelper.showAdThenStart(OneHowToGetCall_Main_Activity.this, new Intent(OneHowToGetCall_Main_Activity.this, OneHowToGetCall_Activity_Setting.class));
                }else{
                    startActivity(new Intent(OneHowToGetCall_Main_Activity.this, OneHowToGetCall_Activity_Setting.class));


                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Bundle extras = new Bundle();
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(extras);

                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
                    intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
                    AppActions.openLink(OneHowToGetCall_Main_Activity.this, intent);
                }
            }
        });

        // The same three-way dispatch again, targeting BankService. Any change to the ad rule has
        // to be made in each of these listeners, because none of them shares a helper.
        bankInfoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (AppConfig.adType.equals("1")){

                    InterstitialAdManager.getInstance().showAd(OneHowToGetCall_Main_Activity.this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(OneHowToGetCall_Main_Activity.this, OneHowToGetCall_Activity_BankService.class));
                        }
                    });

                }else if (AppConfig.adType.equals("2")){
                    AdHelper.showAdThenStart(OneHowToGetCall_Main_Activity.this, new Intent(OneHowToGetCall_Main_Activity.this, OneHowToGetCall_Activity_BankService.class));
                }else{
                    startActivity(new Intent(OneHowToGetCall_Main_Activity.this, OneHowToGetCall_Activity_BankService.class));


                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Bundle extras = new Bundle();
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(extras);

                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
                    intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
                    AppActions.openLink(OneHowToGetCall_Main_Activity.this, intent);
                }
            }
        });

        // The same three-way dispatch, targeting the Siminfo screen. In the fallback it also sends
        // the Custom Tabs intent for the policy URL.
        simInfoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppConfig.adType.equals("1")){

                    InterstitialAdManager.getInstance().showAd(OneHowToGetCall_Main_Activity.this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(OneHowToGetCall_Main_Activity.this, OneHowToGetCall_Siminfo_activity.class));
                        }
                    });

                }else if (AppConfig.adType.equals("2")){
                    AdHelper.showAdThenStart(OneHowToGetCall_Main_Activity.this, new Intent(OneHowToGetCall_Main_Activity.this, OneHowToGetCall_Siminfo_activity.class));
                }else{
                    startActivity(new Intent(OneHowToGetCall_Main_Activity.this, OneHowToGetCall_Siminfo_activity.class));


                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Bundle extras = new Bundle();
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(extras);

                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
                    intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
                    AppActions.openLink(OneHowToGetCall_Main_Activity.this, intent);
                }
            }
        });

        // This button skips the adType rule entirely: it never shows an ad and depends only on the
        // device location setting.
        trafficAlertsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Location services count as enabled when location_mode is not off (0)
                boolean locationEnabled;
                try {
                    // getInt without a default value throws SettingNotFoundException when the key
                    // is missing. The catch treats that case as disabled, so the GPS dialog is
                    // offered.
                    locationEnabled = Settings.Secure.getInt(OneHowToGetCall_Main_Activity.this.getContentResolver(), "location_mode") != 0;
                } catch (Settings.SettingNotFoundException ex) {
                    ex.printStackTrace();
                    locationEnabled = false;
                }
                if (locationEnabled) {
                    startActivity(new Intent(OneHowToGetCall_Main_Activity.this, OneHowToGetCall_Traffic_Finder.class));
                } else {
                    // isFinishing guards against opening a dialog on an activity that is closing,
                    // where adding the dialog's window would fail.
                    if (!isFinishing()) {
                        showGpsDialog(OneHowToGetCall_Main_Activity.this);
                    }
                }
            }
        });

    }

    /**
     * Builds the same Custom Tabs view intent as the feature buttons' fallback branch, for
     * AppConfig.privacyPolicyUrl, and passes it to AppActions.openLink. Its single View parameter
     * matches the signature of a layout onClick handler.
     */
    public void Qureka(View view){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        intent.setPackage("com.android.chrome");
        Uri url = Uri.parse(AppConfig.privacyPolicyUrl);
        intent.setData(url);

        AppActions.openLink(this, intent);
    }

}
