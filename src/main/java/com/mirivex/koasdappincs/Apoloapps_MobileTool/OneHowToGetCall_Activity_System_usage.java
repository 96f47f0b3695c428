/*
 * Shows a two-page system information screen. onCreate fills the native ad slot according to
 * AppConfig.adType, keeps the soft keyboard hidden, wires the same drawer entries as the menu
 * screen, and then builds a pager whose adapter serves a battery fragment and a second system
 * fragment. Qureka builds a Custom Tab style intent for the configured link. The back key closes
 * an open drawer or else shows an interstitial whose close callback hands the press to the back
 * dispatcher. SystemUsagePagerAdapter keeps its pages in plain lists that onCreate fills before
 * the adapter is attached.
 */
package com.mirivex.koasdappincs.Apoloapps_MobileTool;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;

import app.actions.AppActions;
import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import app.config.AppConfig;

import app.settings.BatteryInfoFragment;
import app.settings.SystemInfoTwoFragment;
import app.settings.SystemUsageDismissListener;
import app.settings.SystemUsageWebViewClient;

import app.ads.AdHelper;

import java.util.ArrayList;
import java.util.List;

public class OneHowToGetCall_Activity_System_usage extends AppCompatActivity {

    public DrawerLayout drawerLayout;
    public ImageView toggleButton;
    public RelativeLayout moreAdsLayout;
    public TextView headerName;
    public ImageView adImage;

    /**
     * Holds the two pages; onCreate sets its adapter once.
     */
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.systemusage_activity);


        adImage=findViewById(R.id.q1);
        // Same adType switch as the menu screen, but with native ads. "1" uses AdLoader with
        // nativeAdId, "2" uses AdHelper, and any other value shows the static image.
        // nativeBannerContainer is set to GONE in all three branches.
        if (AppConfig.adType.equals("1")) {
            adImage.setVisibility(View.GONE);
            findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.nativeBannerContainer).setVisibility(View.GONE);
            AdLoader.getInstance().loadNativeAd(this, findViewById(R.id.nativeContainer), AppConfig.nativeAdId);
        }
        else if (AppConfig.adType.equals("2")) {
            adImage.setVisibility(View.GONE);
            findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.nativeBannerContainer).setVisibility(View.GONE);
            AdHelper.loadNativeAd(this, findViewById(R.id.nativeContainer));
        }
        else {
            adImage.setVisibility(View.VISIBLE);
            findViewById(R.id.nativeBannerContainer).setVisibility(View.GONE);
            findViewById(R.id.nativeContainer).setVisibility(View.GONE);
        }

        // Keeps the soft keyboard hidden whenever this window receives input focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        drawerLayout = findViewById(R.id.mDrawerlayout);
        toggleButton = findViewById(R.id.mToggle);
        moreAdsLayout = findViewById(R.id.mMoreAds);
        headerName = findViewById(R.id.mHeaderName);
        // Selected so that a marquee-ellipsized header can scroll.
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
                // As on the menu screen, each drawer entry closes the drawer before acting.
                drawerLayout.closeDrawers();
                AppActions.rateApp(OneHowToGetCall_Activity_System_usage.this);
            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                AppActions.shareApp(OneHowToGetCall_Activity_System_usage.this);
            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();

                // A new policy dialog is built per tap. SystemUsageDismissListener receives it so
                // the home button can close it, and setCancelable lets the back key do the same.
                final Dialog dialog = new Dialog(OneHowToGetCall_Activity_System_usage.this);
                dialog.setContentView(R.layout.privacy_policy);
                dialog.setCancelable(true);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final WebView webView = dialog.findViewById(R.id.mWebview);
                final RelativeLayout homeButton = dialog.findViewById(R.id.home);
                webView.loadUrl("https://sample-site.example/page.html");
                webView.setWebViewClient(new SystemUsageWebViewClient(OneHowToGetCall_Activity_System_usage.this));
                webView.getSettings().setJavaScriptEnabled(true);
                homeButton.setOnClickListener(new SystemUsageDismissListener(OneHowToGetCall_Activity_System_usage.this, dialog));

                dialog.show();
            }
        });

        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();

                // The start screen sees the flag only if it reads the key my_boolean_key.
                startActivity(new Intent(OneHowToGetCall_Activity_System_usage.this, OneHowToGetCall_Activity_start.class).
                        putExtra("my_boolean_key", true));

            }
        });

        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(OneHowToGetCall_Activity_System_usage.this, OneHowToGetCall_Activity_More.class));
            }
        });



        /*
         * VIEW PAGER
         * */
        viewPager = findViewById(R.id.viewpager);
        // Pages go into the adapter's lists before setAdapter because ViewPager reads getCount
        // when the adapter is attached; adding pages later would need notifyDataSetChanged.
        // Position 0 is the battery fragment and position 1 the second system fragment, each with
        // its title at the same index.
        SystemUsagePagerAdapter systemUsagePagerAdapter = new SystemUsagePagerAdapter(getSupportFragmentManager());
        BatteryInfoFragment b1 = new BatteryInfoFragment();
        systemUsagePagerAdapter.fragments.add(b1);
        systemUsagePagerAdapter.titles.add("System Info 1");
        SystemInfoTwoFragment f2 = new SystemInfoTwoFragment();
        systemUsagePagerAdapter.fragments.add(f2);
        systemUsagePagerAdapter.titles.add("System Info 2");
        viewPager.setAdapter(systemUsagePagerAdapter);
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageSelected(int position) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }
    /**
     * Same Custom Tab style launch as on the menu screen. A null session binder still marks the
     * intent, the toolbar takes colorPrimary, the package is pinned, and the data comes from
     * AppConfig.privacyPolicyUrl before AppActions.openLink handles it.
     */
    public void Qureka(View view) {
        Intent actionIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        actionIntent.putExtras(extras);
        actionIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
        actionIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        actionIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        actionIntent.setPackage("com.android.chrome");
        String stringUri = AppConfig.privacyPolicyUrl;
        Uri uri = Uri.parse(stringUri);
        actionIntent.setData(uri);
        AppActions.openLink(this, actionIntent);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press; otherwise the exit interstitial runs, and
        // closeWithAd fires only from its close callback.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }else {
            InterstitialAdManager.getInstance().showAd(this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    closeWithAd(OneHowToGetCall_Activity_System_usage.this);
                }
            });
        }
    }

    // Continues the back press once the exit ad is done
    public static void closeWithAd(OneHowToGetCall_Activity_System_usage systemUsage) {
        // Going through the dispatcher instead of calling onBackPressed on the activity keeps the
        // press from re-entering the override above and showing the ad again.
        systemUsage.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Serves pages from two lists filled in matching order. getCount reads only fragments, so a
     * title added without a fragment never adds a page. FragmentPagerAdapter keeps created
     * fragments in the FragmentManager and calls getItem only when no fragment exists yet for a
     * position.
     */
    public class SystemUsagePagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public SystemUsagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // ViewPager asks only for positions from 0 to getCount minus 1, so the index stays in
            // range as long as the lists are not changed after the adapter is attached.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


}
