/*
 * Builds a two-page device-information screen with a side drawer and an ad area, and wires all of
 * its controls in onCreate. The ad area is chosen once from AppConfig.adType: either one of two
 * native ad loaders fills nativeContainer, or a static placeholder image is shown instead. The
 * drawer items close the drawer and then rate, share, show the policy dialog, go home or open more
 * apps. A ViewPager backed by InfoPagerAdapter holds two fragments, and two tab images with their
 * labels are restyled to match the current page on a swipe or a tap. Pressing back with the drawer
 * closed shows an interstitial ad, and the screen finishes only after that ad closes.
 */
package com.mirivex.koasdappincs.Apoloapps_DeviceInfo;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;

import app.settings.SettingDismissListener;
import app.settings.SettingWebViewClient;
import app.shared.lib.screens.FirstInfoFragment;
import app.shared.lib.screens.SecondInfoFragment;
import app.actions.AppActions;
import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import app.config.AppConfig;

import app.ads.AdHelper;

import java.util.ArrayList;
import java.util.List;

public class OneHowToGetCall_Activity_Device_info extends  AppCompatActivity {
    public ImageView placeholderImage;
    public DrawerLayout drawerLayout;
    public RelativeLayout moreAds;
    public ImageView toggleImg;
    public TextView headerTitle;
    public ViewPager viewPager;
    /**
     * fragImage and fragName1 form the tab for page 0, and frag3Image and fragName2 form the tab
     * for page 1. The active tab gets the green background with tx_color text, and the other tab
     * gets a transparent image with white text.
     */
    public ImageView fragImage,frag3Image;
    public TextView fragName1,fragName2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deviceinfo_activity);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        placeholderImage = findViewById(R.id.q1);

        // With adType "1", AdLoader fills nativeContainer using nativeAdId, and
        // nativeBannerContainer is shown only when that id is non-empty. With "2", AdHelper fills
        // the container without an id and the banner container stays hidden. Any other value hides
        // both containers and shows placeholderImage.
        if (AppConfig.adType.equals("1")) {
            placeholderImage.setVisibility(View.GONE);
            findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);
            if (AppConfig.nativeAdId.equals("")) {
                findViewById(R.id.nativeBannerContainer).setVisibility(View.GONE);
            } else {
                findViewById(R.id.nativeBannerContainer).setVisibility(View.VISIBLE);
            }
            AdLoader.getInstance().loadNativeAd(this, findViewById(R.id.nativeContainer), AppConfig.nativeAdId);
        } else if (AppConfig.adType.equals("2")) {
            placeholderImage.setVisibility(View.GONE);
            findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.nativeBannerContainer).setVisibility(View.GONE);
            AdHelper.loadNativeAd( this,findViewById(R.id.nativeContainer) );

        } else {
            placeholderImage.setVisibility(View.VISIBLE);
            findViewById(R.id.nativeBannerContainer).setVisibility(View.GONE);
            findViewById(R.id.nativeContainer).setVisibility(View.GONE);

        }


        drawerLayout = findViewById(R.id.mDrawerlayout);
        toggleImg = findViewById(R.id.mToggle);
        moreAds = findViewById(R.id.mMoreAds);
        headerTitle = findViewById(R.id.mHeaderName);
        // Selecting the title lets it scroll if the layout gives it marquee ellipsizing.
        headerTitle.setSelected(true);

        toggleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu image toggles the left drawer open or closed.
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
                // Every drawer action closes the drawers first, so the drawer is not left open
                // behind the result or when the user comes back.
                drawerLayout.closeDrawers();
                AppActions.rateApp(OneHowToGetCall_Activity_Device_info.this);
            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.shareApp(OneHowToGetCall_Activity_Device_info.this);
            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // A new dialog is built on each click. It is cancelable, so back or an outside
                // touch dismisses it. ColorDrawable(0) makes the window background fully
                // transparent, so only the privacy_policy layout is drawn.
                final Dialog dialog = new Dialog(OneHowToGetCall_Activity_Device_info.this);
                dialog.setContentView(R.layout.privacy_policy);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WebView webView = dialog.findViewById(R.id.mWebview);
                RelativeLayout home = dialog.findViewById(R.id.home);
                webView.loadUrl("https://legal-notes.example/index.html");
                webView.setWebViewClient(new SettingWebViewClient(OneHowToGetCall_Activity_Device_info.this));
                webView.getSettings().setJavaScriptEnabled(true);
                // The home view gets a SettingDismissListener that is built with this dialog.
                home.setOnClickListener(new SettingDismissListener(OneHowToGetCall_Activity_Device_info.this, dialog));
                dialog.show();
            }
        });

        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // The start screen is opened with the boolean extra set to true, and this activity
                // is not finished, so it stays on the back stack.
                startActivity(new Intent(OneHowToGetCall_Activity_Device_info.this, OneHowToGetCall_Activity_start.class).putExtra("my_boolean_key", true));
            }
        });

        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(OneHowToGetCall_Activity_Device_info.this, OneHowToGetCall_Activity_More.class));
            }
        });


        //viewpager
        fragImage = findViewById(R.id.set11);
        frag3Image = findViewById(R.id.set22);
        fragName1 = findViewById(R.id.text1);
        fragName2 = findViewById(R.id.text2);

        // This initial styling matches page 0, because the pager opens on item 0 and
        // onPageSelected is not called for that first page.
        fragImage.setImageResource(R.drawable.frg_bg_green);
        frag3Image.setImageDrawable(getResources().getDrawable(R.drawable.transperent));

        fragName1.setTextColor(getResources().getColor(R.color.tx_color));
        fragName2.setTextColor(getResources().getColor(R.color.white));

        viewPager = findViewById(R.id.viewpager);
        InfoPagerAdapter infoPagerAdapter = new InfoPagerAdapter(getSupportFragmentManager());
        // Page index follows the order of add calls: FirstInfoFragment is at 0 and
        // SecondInfoFragment is at 1. These are the indices that onPageSelected and the tab clicks
        // assume.
        infoPagerAdapter.fragmentList.add(new FirstInfoFragment());
        infoPagerAdapter.fragmentTitleList.add("Device Info 1");
        infoPagerAdapter.fragmentList.add(new SecondInfoFragment());
        infoPagerAdapter.fragmentTitleList.add("Device Info 2");
        viewPager.setAdapter(infoPagerAdapter);
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

                // Only positions 0 and 1 restyle the tabs. With two pages this covers every page,
                // but a page added later would leave the tab styling unchanged.
                if (position == 0) {
                    fragImage.setImageResource(R.drawable.frg_bg_green);
                    frag3Image.setImageDrawable(getResources().getDrawable(R.drawable.transperent));
                    fragName1.setTextColor(getResources().getColor(R.color.tx_color));
                    fragName2.setTextColor(getResources().getColor(R.color.white));


                } else if (position == 1) {
                    fragImage.setImageDrawable(getResources().getDrawable(R.drawable.transperent));
                    frag3Image.setImageResource(R.drawable.frg_bg_green);
                    fragName1.setTextColor(getResources().getColor(R.color.white));
                    fragName2.setTextColor(getResources().getColor(R.color.tx_color));


                }

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);

        fragImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the page actually changes, setCurrentItem(0) also triggers onPageSelected,
                // so the styling below repeats it. It still matters when page 0 is already
                // showing, because then no callback fires.
                viewPager.setCurrentItem(0);
                fragImage.setImageResource(R.drawable.frg_bg_green);
                frag3Image.setImageDrawable(getResources().getDrawable(R.drawable.transperent));
                fragName1.setTextColor(getResources().getColor(R.color.tx_color));
                fragName2.setTextColor(getResources().getColor(R.color.white));
            }
        });

        frag3Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This mirrors the page-0 tab: it moves to page 1 and gives the second tab the
                // active styling directly.
                viewPager.setCurrentItem(1);
                fragImage.setImageDrawable(getResources().getDrawable(R.drawable.transperent));
                frag3Image.setImageResource(R.drawable.frg_bg_green);
                fragName1.setTextColor(getResources().getColor(R.color.white));
                fragName2.setTextColor(getResources().getColor(R.color.tx_color));
            }
        });


    }

    @Override
    public void onBackPressed() {

        // Back first closes an open drawer. Only a back press with the drawer closed goes on to
        // the ad and the exit.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            // super.onBackPressed is called only from onAdClosed, so the screen leaves only when
            // InterstitialAdManager invokes that callback.
            InterstitialAdManager.getInstance().showAd(this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    OneHowToGetCall_Activity_Device_info.super.onBackPressed();
                }
            });
        }

    }

    /**
     * The adapter is an inner class whose public lists the caller fills before setAdapter.
     * getCount returns the fragment count, and getItem reads by index, so a position past the list
     * end throws IndexOutOfBoundsException. FragmentPagerAdapter keeps the fragments it created in
     * the FragmentManager and calls getItem only for a position it has not stored yet.
     */
    public class InfoPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragmentList = new ArrayList<>();
        public final List<String> fragmentTitleList = new ArrayList<>();

        public InfoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }


    }

    /**
     * Opens AppConfig.privacyPolicyUrl as a custom tab by building the intent extras by hand, then
     * hands the intent to AppActions.openLink. The View parameter is not read.
     */
    public void Qureka(View v) {
        {

            // Chrome custom tab intent with toolbar colour, title shown and instant apps enabled
            Intent intent = new Intent("android.intent.action.VIEW");
            Bundle bundle = new Bundle();
            // A Bundle is used because Intent has no putExtra for binders. The session key must be
            // present, even with a null value, for the browser to treat the intent as a custom
            // tab.
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
            // A value of 1 for the title-visibility extra asks the toolbar to show the page title.
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            // Setting the package limits resolution to that one browser rather than letting the
            // system choose among handlers.
            intent.setPackage("com.android.chrome");
            intent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
            AppActions.openLink(OneHowToGetCall_Activity_Device_info.this, intent);

        }
    }
}
