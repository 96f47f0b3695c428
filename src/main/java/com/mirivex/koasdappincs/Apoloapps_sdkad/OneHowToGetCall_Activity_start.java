/*
 * Drives the start screen: it picks an ad layout from AppConfig.adType, wires a side drawer and
 * header icons for rating, sharing, the privacy policy and the more-apps screen, and guards the
 * main screen behind a batch of runtime permissions. adType "1" uses AdLoader and
 * InterstitialAdManager, "2" uses AdHelper, and any other value shows two static images with no ad
 * containers. The start button checks the permissions; if any is missing it requests them with
 * code 1, and onRequestPermissionsResult opens the main activity once the first result is granted.
 * Back either closes the drawer or shows an exit dialog.
 */
package com.mirivex.koasdappincs.Apoloapps_sdkad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Main_Activity;
import com.mirivex.koasdappincs.R;

import app.actions.AppActions;
import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import app.config.AppConfig;
import app.promo.DismissDialogListener;
import app.promo.ThankYouClickListener;

import app.ads.AdHelper;

import java.io.File;
import java.util.ArrayList;

  public class OneHowToGetCall_Activity_start extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * moreIcon opens the privacy policy dialog, not the more-apps screen; only the drawer item
     * llmoreapp reaches that screen.
     */
    public RelativeLayout startButton,shareIcon,rateIcon,moreIcon,moreAdsLayout,adsCardLayout;
    public TextView headerName;
    /**
     * onBackPressed and every drawer listener read this, so onCreate must assign it before the
     * first back press or click.
     */
    public DrawerLayout drawerLayout;
    public ImageView toggleButton,imageQ1,imageQ2;
    public LinearLayout topTextLayout;
    public RelativeLayout row1;

    /**
     * Builds the same custom tab view intent for AppConfig.privacyPolicyUrl as Qureka on the
     * more-apps screen. It has a null session binder, the colorPrimary toolbar color, title
     * visibility 1 and instant apps enabled.
     */
    public void Qureka(View view) {
        String url = AppConfig.privacyPolicyUrl;
        Uri uri = Uri.parse(url);
        Intent i = new Intent(Intent.ACTION_VIEW);

        Bundle b = new Bundle();
        b.putBinder("android.support.customtabs.extra.SESSION", null);
        i.putExtras(b);
        i.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
        i.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        i.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        i.setPackage("com.android.chrome");
        i.setData(uri);
        AppActions.openLink(this, i);
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never finishes the activity directly. It either closes
        // the drawer or shows the exit dialog.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)){
            drawerLayout.closeDrawers();
        }else {
            // A fresh dialog is built on each back press that finds the drawer closed. Because it
            // is cancelable, a second back press dismisses it.
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.exit_dialog);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RelativeLayout yesButton = dialog.findViewById(R.id.yes);
            RelativeLayout noButton = dialog.findViewById(R.id.no);
            RelativeLayout thankYouButton = dialog.findViewById(R.id.home);

            // The exit layout's third button is hidden, which leaves only yes and no.
            thankYouButton.setVisibility(View.GONE);

            noButton.setOnClickListener(new DismissDialogListener(this,dialog));

            // Yes is handled by ThankYouClickListener, while no only dismisses the dialog through
            // DismissDialogListener.
            yesButton.setOnClickListener(new ThankYouClickListener(this));

            dialog.show();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        topTextLayout = findViewById(R.id.txt_top);
        adsCardLayout = findViewById(R.id.adscard);
        row1 = findViewById(R.id.r1);
        imageQ1 = findViewById(R.id.q1);
        imageQ2 = findViewById(R.id.q2);

        // adType is matched as a string. "1" and "2" both show adsContainer and banner and hide
        // rlBanner and the two images, and any other value does the reverse.
        if (AppConfig.adType.equals("1")) {
            imageQ1.setVisibility(View.GONE);
            imageQ2.setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.banner).setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            // In mode "1" the native ad goes into adsContainer and the banner ad into banner.
            AdLoader.getInstance().loadNativeAd(this, findViewById(R.id.adsContainer), AppConfig.nativeAdId);
            AdLoader.getInstance().loadBannerAd(this, findViewById(R.id.banner), AppConfig.bannerAdId);
        } else if (AppConfig.adType.equals("2")) {
            imageQ1.setVisibility(View.GONE);
            imageQ2.setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.banner).setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            // Mode "2" hands the same two containers to AdHelper.loadBannerAd and AdHelper.loadNativeAd instead of AdLoader.
            AdHelper.loadBannerAd(this, findViewById(R.id.adsContainer));
            AdHelper.loadNativeAd(this, findViewById(R.id.banner));
        }else{
            imageQ1.setVisibility(View.VISIBLE);
            imageQ2.setVisibility(View.VISIBLE);

            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.GONE);
            findViewById(R.id.banner).setVisibility(View.GONE);
        }



        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The boolean is read but its value is not kept, so this extra changes nothing on this
        // screen.
        if (getIntent().hasExtra("my_boolean_key")) {
            getIntent().getBooleanExtra("my_boolean_key", false);
        }

        startButton = findViewById(R.id.mStart);
        shareIcon = findViewById(R.id.share_ic);
        rateIcon = findViewById(R.id.rate_ic);
        moreIcon = findViewById(R.id.more_ic);
        headerName = findViewById(R.id.mHeaderName);
        drawerLayout = findViewById(R.id.mDrawerlayout);
        toggleButton = findViewById(R.id.mToggle);
        moreAdsLayout = findViewById(R.id.mMoreAds);

        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else drawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.rateApp(OneHowToGetCall_Activity_start.this);
            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.shareApp(OneHowToGetCall_Activity_start.this);
            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                showPrivacyPolicy();
            }
        });

        // The home item only closes the drawer.
        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
               }
        });

        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(OneHowToGetCall_Activity_start.this, OneHowToGetCall_Activity_More.class));
            }
        });
        // From API 23 on, drawing over other apps needs the user's approval in settings. Without
        // it, the user is sent to the settings page for this package, with request code 5469.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                // send user to the device settings
                Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(myIntent, 5469);
            }
        }
        // Selecting the header TextView is what lets a marquee-ellipsized text scroll.
        headerName.setSelected(true);
        moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrivacyPolicy();
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = OneHowToGetCall_Activity_start.this;
                // result holds the API level. Below 23 (M), permissions are granted at install, so
                // the check passes at once.
                int result = Build.VERSION.SDK_INT;
                boolean permGranted = false;
                // 0 is PackageManager.PERMISSION_GRANTED, and all eight permissions must be
                // granted for the check to pass. If even one is missing, the whole set is
                // requested again.
                if (result < 23 || (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0 && activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0 && activity.checkSelfPermission("android.permission.CALL_PHONE") == 0 && activity.checkSelfPermission("android.permission.READ_CONTACTS") == 0 && activity.checkSelfPermission("android.permission.WRITE_CONTACTS") == 0 && activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0 && activity.checkSelfPermission("android.permission.CAMERA") == 0 && activity.checkSelfPermission("android.permission.INTERNET") == 0)) {
                    permGranted = true;
                    Log.v("TAG", "Permission is granted");
                } else {
                    Log.v("TAG", "Permission is revoked");
                    // Request code 1 links this to onRequestPermissionsResult. Only that method's
                    // iArr[0] is checked, which here is READ_EXTERNAL_STORAGE, the first entry in
                    // this array.
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.CALL_PHONE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.INTERNET", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                }
                // After a request, permGranted stays false, so navigation from this click happens
                // only when the permissions were already held. Otherwise
                // onRequestPermissionsResult opens the main activity.
                if (permGranted) {

                    if (AppConfig.adType.equals("1")) {

                        // In mode "1" the main activity opens only from onAdClosed, so
                        // navigation waits for that callback.
                        InterstitialAdManager.getInstance().showAd(OneHowToGetCall_Activity_start.this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(
                                        OneHowToGetCall_Activity_start.this,
                                        OneHowToGetCall_Main_Activity.class));

                            }
                        });


                    } else if (AppConfig.adType.equals("2")){
                        // In mode "2", AdHelper.showAdThenStart receives the ready-made intent for
                        // the main activity.
                        AdHelper.showAdThenStart(OneHowToGetCall_Activity_start.this,new Intent(
                                OneHowToGetCall_Activity_start.this,
                                OneHowToGetCall_Main_Activity.class));
                    } else {
                        // This mode starts the main activity first, then opens
                        // AppConfig.privacyPolicyUrl in Chrome.
                        startActivity(new Intent(
                                OneHowToGetCall_Activity_start.this,
                                OneHowToGetCall_Main_Activity.class));

                        Intent i = new Intent(Intent.ACTION_VIEW);

                        Bundle b = new Bundle();
                        b.putBinder("android.support.customtabs.extra.SESSION", null);
                        i.putExtras(b);
                        i.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
                        i.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                        i.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                        i.setPackage("com.android.chrome");
                        i.setData(Uri.parse(AppConfig.privacyPolicyUrl));
                        AppActions.openLink(OneHowToGetCall_Activity_start.this, i);
                    }
                }
            }
        });


        // The header share and rate icons call the same AppActions methods as the drawer items,
        // but there is no drawer to close.
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppActions.shareApp(OneHowToGetCall_Activity_start.this);
            }
        });


        rateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppActions.rateApp(OneHowToGetCall_Activity_start.this);
            }
        });


    }

    /**
     * The list made here is not stored anywhere.
     */
    public OneHowToGetCall_Activity_start() {
        new ArrayList();


    }

    /**
     * Builds a new dialog on each call, showing a fixed policy page in a WebView with JavaScript
     * enabled. Both the moreIcon and the drawer's llpolicy item call it.
     */
    public void showPrivacyPolicy() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.privacy_policy);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WebView policyWebView = dialog.findViewById(R.id.mWebview);
        // The dialog's home view acts as a back button and only dismisses the dialog.
        RelativeLayout backButton = dialog.findViewById(R.id.home);
        policyWebView.loadUrl("https://policy-host.example/2021/05/app-privacy-policy.html");
        // Returning false keeps link clicks inside the WebView instead of handing them to another
        // app.
        policyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        WebSettings webSettings = policyWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Only the first result is checked. For request code 1 that is READ_EXTERNAL_STORAGE, so the
     * rest of the batch can still be denied when this branch runs.
     */
    public void onRequestPermissionsResult(int requestCode, String[] str, int[] iArr) {
        super.onRequestPermissionsResult(requestCode, str, iArr);

        if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
            // Builds a folder named after app_name directly under the external storage root. mkdir
            // creates just that one level, and its return value is ignored.
            String dir = Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name);
            File dirs = new File(dir);

            if (!dirs.exists())
                dirs.mkdir();

            // Code 1 comes from the start button and opens the main activity. Code 2 does nothing,
            // and any other code shows the storage toast even though the result was a grant.
            if (requestCode == 1) {
                startActivity(new Intent(
                        OneHowToGetCall_Activity_start.this,
                        OneHowToGetCall_Main_Activity.class));
            } else if (requestCode == 2) {

            }
            else {


                Toast.makeText(this, "Please allow storage permission", Toast.LENGTH_SHORT).show();
            }
        }

        // An empty result array, as when the request is interrupted, counts as denied here, so
        // code 1 then shows the denial toast.
        if (requestCode == 1 && (iArr.length <= 0 || iArr[0] != PackageManager.PERMISSION_GRANTED)){
            Toast.makeText(this, "Permission is denied !", Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * Only calls super, so returning to this screen redoes none of the setup from onCreate.
     */
    public void onResume() {

        super.onResume();

    }

}
