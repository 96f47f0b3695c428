/*
 * Shows one entry of OneHowToGetCall_Siminfo_activity.itemList, picked by the "position" extra:
 * its name goes into a text view and its numbers fill a one-column list through SimInfoAdapter.
 * The ad layout depends on AppConfig.adType: "1" loads native and banner ads through AdLoader, "2"
 * loads native ads through AdHelper, and any other value hides every ad container and shows the
 * left arrow. A left drawer offers rate, share, a privacy policy dialog, home and more-apps
 * entries. Back closes the drawer first; otherwise an interstitial is shown, and the screen only
 * handles back normally once that ad reports it has closed.
 */
package com.mirivex.koasdappincs.Apoloapps_Siminfo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.siminfo.SimDismissListener;
import app.siminfo.SimInfoAdapter;
import app.siminfo.SimWebClient;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;

import app.actions.AppActions;
import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import app.config.AppConfig;

import app.ads.AdHelper;

public class OneHowToGetCall_Sim_Activity extends AppCompatActivity {
    /**
     * Set once in onCreate from the launching extra. It serves as the index into itemList and is
     * forwarded again by the detail button.
     */
    public int position;
    public Button detailButton;
    public DrawerLayout drawerLayout;
    public ImageView menuToggle;
    public RelativeLayout moreAdsLayout;
    public RecyclerView detailList;
    public TextView freeText;
    public ImageView leftArrow, rightArrow;
    /**
     * Built once in onCreate and reused on every detail tap. Each putExtra overwrites the same
     * "position" key, so repeated taps never pile up extras.
     */
    public Intent intent;

    /**
     * Opens AppConfig.privacyPolicyUrl as an ACTION_VIEW intent carrying Custom Tabs extras, and
     * hands the launch to AppActions.openLink.
     */
    public void Qureka(View view) {
        Intent builder = new Intent(Intent.ACTION_VIEW);

        Bundle b = new Bundle();
        // A session extra, even a null one, is what marks an intent as a Custom Tabs request. A
        // binder can only be added through a Bundle, so it goes in via putBinder and putExtras.
        b.putBinder("android.support.customtabs.extra.SESSION", null);
        builder.putExtras(b);
        builder.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
        // The value 1 asks the tab to show the page title in its toolbar.
        builder.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
//extra option
        builder.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // Pinning the package means only Chrome can resolve this intent, so other browsers are
        // offered only where Chrome is absent.
        builder.setPackage("com.android.chrome");
        Uri data = Uri.parse(AppConfig.privacyPolicyUrl);
        builder.setData(data);
        AppActions.openLink(this, builder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sim_activity);
        leftArrow = findViewById(R.id.q1);
        rightArrow = findViewById(R.id.q2);
        // adType is compared with equals on the config value, so it must be non-null before this
        // screen is created.
        if (AppConfig.adType.equals("1")) {
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
            findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.nativeContainer1).setVisibility(View.VISIBLE);
            // The second banner container is visible, and its banner loaded, only when a native ad
            // id is configured. An empty id keeps it hidden.
            if (AppConfig.nativeAdId.equals("")) {
                findViewById(R.id.nativeBannerContainer1).setVisibility(View.GONE);
            } else {
                findViewById(R.id.nativeBannerContainer1).setVisibility(View.VISIBLE);
                AdLoader.getInstance().loadBannerAd(this, findViewById(R.id.nativeBannerContainer1), AppConfig.nativeAdId);
            }
            findViewById(R.id.nativeBannerContainer).setVisibility(View.GONE);
            AdLoader.getInstance().loadNativeAd(this, findViewById(R.id.nativeContainer), AppConfig.nativeAdId);
            // The second native container loads with the same native ad id.
            AdLoader.getInstance().loadNativeAd(this, findViewById(R.id.nativeContainer1), AppConfig.nativeAdId);
        } else if (AppConfig.adType.equals("2")) {
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
            findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.nativeContainer1).setVisibility(View.VISIBLE);
            findViewById(R.id.nativeBannerContainer).setVisibility(View.GONE);
            findViewById(R.id.nativeBannerContainer1).setVisibility(View.GONE);
            AdHelper.loadNativeAd(this, findViewById(R.id.nativeContainer));
            AdHelper.loadNativeAd(this, findViewById(R.id.nativeContainer1));
        } else {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.GONE);
            findViewById(R.id.nativeBannerContainer).setVisibility(View.GONE);
            findViewById(R.id.nativeBannerContainer1).setVisibility(View.GONE);
            findViewById(R.id.nativeContainer).setVisibility(View.GONE);
            findViewById(R.id.nativeContainer1).setVisibility(View.GONE);
        }
        // Applied after setContentView; it hides the status bar for this window only.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        detailButton = findViewById(R.id.txt1);
        freeText = findViewById(R.id.tv_free);
        // The launching intent must carry an extras bundle, or the next line fails on null.
        Bundle extras = getIntent().getExtras();
        // getInt returns 0 when the key is absent, so a bundle without "position" shows the first
        // item.
        position = extras.getInt("position");
        // The detail button's target: the codes screen, the one screen that reads "position".
        intent = new Intent(this, OneHowToGetCall_Sim_Activity.class);

        //defining drawerLayout and menu and more ads layout(right)
        drawerLayout = findViewById(R.id.mDrawerlayout);
        menuToggle = findViewById(R.id.mToggle);
        moreAdsLayout = findViewById(R.id.mMoreAds);

        // Toggles the left drawer: a tap while it is open closes it, and any other tap opens it.
        menuToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        // Each drawer item closes all drawers before acting, so the drawer is already shut when
        // the user comes back here.
        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.rateApp(OneHowToGetCall_Sim_Activity.this);
            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.shareApp(OneHowToGetCall_Sim_Activity.this);
            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // A fresh dialog is built on every tap, and its zero-colour background makes the
                // window frame transparent, so only the layout's own views show.
                final Dialog dialog = new Dialog(OneHowToGetCall_Sim_Activity.this);
                dialog.setContentView(R.layout.privacy_policy);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WebView web = (WebView) dialog.findViewById(R.id.mWebview);
                RelativeLayout home = dialog.findViewById(R.id.home);
                web.loadUrl("https://legal.example/index.html");
                // The client is attached after loadUrl has been called, and JavaScript is enabled
                // after that, but both are set before the page load can finish.
                web.setWebViewClient(new SimWebClient(OneHowToGetCall_Sim_Activity.this));
                web.getSettings().setJavaScriptEnabled(true);
                // The home view closes the dialog through SimDismissListener, which receives both
                // the activity and this dialog.
                home.setOnClickListener(new SimDismissListener(OneHowToGetCall_Sim_Activity.this, dialog));
                dialog.show();

            }
        });

        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // Starts the start screen with my_boolean_key set to true. This activity stays on
                // the back stack.
                OneHowToGetCall_Sim_Activity.this.startActivity(new Intent(OneHowToGetCall_Sim_Activity.this, OneHowToGetCall_Activity_start.class).putExtra("my_boolean_key", true));
            }
        });

        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                OneHowToGetCall_Sim_Activity.this.startActivity(new Intent(OneHowToGetCall_Sim_Activity.this, OneHowToGetCall_Activity_More.class));
            }
        });

        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every branch does the same thing: for positions 0 to 8 it relaunches this
                // activity with the same position. For example, position 3 opens a new copy
                // showing item 3. Any other position makes a tap do nothing.
                if (position == 0) {
                    intent.putExtra("position", position);
                    OneHowToGetCall_Sim_Activity.this.startActivity(intent);
                } else if (position == 1) {
                    intent.putExtra("position", position);
                    OneHowToGetCall_Sim_Activity.this.startActivity(intent);
                } else if (position == 2) {
                    intent.putExtra("position", position);
                    OneHowToGetCall_Sim_Activity.this.startActivity(intent);
                } else if (position == 3) {
                    intent.putExtra("position", position);
                    OneHowToGetCall_Sim_Activity.this.startActivity(intent);
                } else if (position == 4) {
                    intent.putExtra("position", position);
                    OneHowToGetCall_Sim_Activity.this.startActivity(intent);
                } else if (position == 5) {
                    intent.putExtra("position", position);
                    OneHowToGetCall_Sim_Activity.this.startActivity(intent);
                } else if (position == 6) {
                    intent.putExtra("position", position);
                    OneHowToGetCall_Sim_Activity.this.startActivity(intent);
                } else if (position == 7) {
                    intent.putExtra("position", position);
                    OneHowToGetCall_Sim_Activity.this.startActivity(intent);
                } else if (position == 8) {
                    intent.putExtra("position", position);
                    OneHowToGetCall_Sim_Activity.this.startActivity(intent);
                }
            }
        });

        // position must be a valid index into itemList, which must already be filled when this
        // screen opens.
        freeText.setText(OneHowToGetCall_Siminfo_activity.itemList.get(position).name);
        detailList = findViewById(R.id.rcDetailList);
        // A span count of 1 lays the numbers out as a single vertical column.
        detailList.setLayoutManager(new GridLayoutManager(this, 1));
        String[] numbers = OneHowToGetCall_Siminfo_activity.itemList.get(position).numbers;
        // SimInfoAdapter receives the item's numbers array directly, so each entry in that array
        // becomes one row.
        detailList.setAdapter(new SimInfoAdapter(this, numbers));

    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press, so no ad is shown until the drawer is closed.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            // interstitial
            InterstitialAdManager.getInstance().showAd(this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    closeAfterAd();
                }
            });
        }
    }

    // default back handling once the ad is done
    private void closeAfterAd() {
        // Back goes to the dispatcher rather than to this class's onBackPressed, which would show
        // the interstitial again and never leave the screen.
        getOnBackPressedDispatcher().onBackPressed();

    }

}
