/*
 * Sets up a full-screen screen that puts CallerInfoFragment inside a left navigation drawer, with
 * a banner area chosen by AppConfig.adType. All wiring happens in one pass of onCreate: the
 * layout, the ad area, the drawer entries and then the fragment. The drawer's rate, share,
 * privacy, home and more entries each close the drawer before acting. Back closes an open drawer;
 * otherwise it goes through an interstitial whose close callback hands over to performBackPressed.
 * Qureka opens AppConfig.privacyPolicyUrl as a custom tab through AppActions.openLink.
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
import app.settings.AudioManagerDismissListener;
import app.settings.AudioManagerFragment;
import app.settings.AudioManagerWebViewClient;

import app.ads.AdHelper;

/**
 * Implements the fragment's listener interface without overriding any of its methods in this
 * class.
 */
public class OneHowToGetCall_Audio_manager_activity extends AppCompatActivity implements AudioManagerFragment.OnFragmentInteractionListener {

    public ImageView toggle;
    /**
     * Assigned in onCreate; the toggle, every drawer entry and onBackPressed all rely on it being
     * set.
     */
    public DrawerLayout drawerLayout;
    public RelativeLayout moreAds;
    public ImageView placeholderImage;
    public TextView headerName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audiomanager_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        placeholderImage = findViewById(R.id.q1);

        // Each of the three adType branches leaves exactly one of placeholderImage and
        // adsContainer visible; "1" loads its banner into adsContainer through the AdLoader
        // singleton.
        if(AppConfig.adType.equals("1")) {
            placeholderImage.setVisibility(View.GONE);

            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);

            // Only rlBanner's visibility depends on an empty bannerAdId; loadBannerAd below is still
            // called with that same id.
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

            // The cast requires adsContainer to be a LinearLayout in this layout, otherwise it
            // throws ClassCastException; rlBanner is always hidden on this path.
            AdHelper.loadBannerAd(this, (LinearLayout) findViewById(R.id.adsContainer));
        } else {
            // Any other adType value loads no banner at all and shows only the placeholder image.
            placeholderImage.setVisibility(View.VISIBLE);

            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.GONE);
        }

        drawerLayout = findViewById(R.id.mDrawerlayout);
        toggle = findViewById(R.id.mToggle);
        moreAds = findViewById(R.id.mMoreAds);
        headerName = findViewById(R.id.mHeaderName);
        // A TextView runs marquee scrolling only while selected, so this starts the header text
        // moving if its layout uses marquee ellipsizing.
        headerName.setSelected(true);

        // Flips the left drawer: a tap closes it when open and opens it otherwise.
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

        // Each drawer entry calls closeDrawers before its action, so the drawer is shut when the
        // user comes back from the launched screen or dialog.
        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.rateApp(OneHowToGetCall_Audio_manager_activity.this);
            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.shareApp(OneHowToGetCall_Audio_manager_activity.this);
            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // A fresh dialog and WebView are built on every tap; with setCancelable(true) back
                // dismisses it, and so does a tap on the home view through
                // AudioManagerDismissListener.
                Dialog dialog = new Dialog(OneHowToGetCall_Audio_manager_activity.this);
                dialog.setContentView(R.layout.privacy_policy);
                dialog.setCancelable(true);
                // Transparent dialog background
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WebView view = dialog.findViewById(R.id.mWebview);
                RelativeLayout home = dialog.findViewById(R.id.home);

                String url = "https://privacy-policy.example/app-privacy-policy.html";
                view.loadUrl(url);
                view.setWebViewClient(new AudioManagerWebViewClient(OneHowToGetCall_Audio_manager_activity.this));
                view.getSettings().setJavaScriptEnabled(true);
                home.setOnClickListener(new AudioManagerDismissListener(OneHowToGetCall_Audio_manager_activity.this, dialog));
                dialog.show();
            }
        });

        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // my_boolean_key is set to true here; this activity is not finished, so it stays
                // on the back stack beneath the start screen.
                Intent intent = new Intent(OneHowToGetCall_Audio_manager_activity.this, OneHowToGetCall_Activity_start.class).putExtra("my_boolean_key", true);
                startActivity(intent);
            }
        });

        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                Intent intent = new Intent(OneHowToGetCall_Audio_manager_activity.this, OneHowToGetCall_Activity_More.class);
                startActivity(intent);
            }
        });

        // Runs on every onCreate, including a recreation, so any fragment restored into
        // fragment_container is replaced by a new AudioManagerFragment.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, new AudioManagerFragment());
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press and no interstitial is requested.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            // Back is not handled until the interstitial reports onAdClosed. The default back
            // step runs only from that callback, so if it never fires the screen stays where it
            // is.
            InterstitialAdManager.getInstance().showAd(this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    performBackPressed(OneHowToGetCall_Audio_manager_activity.this);
                }
            });
        }
    }

    /**
     * The dispatcher runs any enabled registered back callbacks, else the activity's default back
     * handling; that default does not re-enter the onBackPressed override above, so the ad is not
     * requested again.
     */
    public static void performBackPressed(OneHowToGetCall_Audio_manager_activity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Its public single View parameter is the form a layout android:onClick handler needs.
     */
    public void Qureka(View v) {
        Intent customTabIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // Including the session key, even with a null binder, is what marks the intent as a Custom
        // Tabs request without a bound session.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabIntent.putExtras(extras);
        customTabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
        // 1 is the Custom Tabs show-title value, so the page title appears in a toolbar tinted
        // with colorPrimary.
        customTabIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // Pinned to one browser package, so no chooser appears. If that package is absent,
        // AppActions.openLink lets any browser open the page.
        customTabIntent.setPackage("com.android.chrome");
        customTabIntent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
        AppActions.openLink(this, customTabIntent);
    }
}
