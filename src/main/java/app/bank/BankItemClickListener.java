/*
 * Handles a tap on one bank row. It builds an intent for the balance detail screen that carries
 * the row's position and the BankItem's four strings, then launches it in one of three ways chosen
 * by AppConfig.adType. The adapter supplies both the activity that starts screens and the list the
 * item is read from.
 */
package app.bank;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_BankInfo.OneHowToGetCall_CheckBank_Balance_Activity;
import com.mirivex.koasdappincs.R;

import app.actions.AppActions;
import app.ads.InterstitialAdManager;
import app.config.AppConfig;
import app.ads.AdHelper;

public class BankItemClickListener implements View.OnClickListener {
    public final BankAdapter adapter;
    public final int position;

    public BankItemClickListener(BankAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        final Intent intent = new Intent(adapter.activity, OneHowToGetCall_CheckBank_Balance_Activity.class);
        // Extras are looked up by these exact keys, so a receiver must use the same strings.
        intent.putExtra("pos", position);
        intent.putExtra("enquiry", adapter.banks.get(position).enquiry);
        intent.putExtra("customer", adapter.banks.get(position).customer);
        intent.putExtra("image", adapter.banks.get(position).image);
        intent.putExtra("bankName", adapter.banks.get(position).bankName);

        // AppConfig.adType chooses the path. "1" opens the detail screen only from onAdClosed, so
        // nothing opens if the callback never runs. "2" hands the intent to AdHelper.showAdThenStart. Any other value
        // opens the detail screen, then a browser tab.
        if (!AppConfig.adType.equals("1")) {
            if (!AppConfig.adType.equals("2")) {
                adapter.activity.startActivity(intent);
                // A second intent, built only on this path, opens AppConfig.privacyPolicyUrl with
                // Custom Tabs extras: the primary color for the toolbar, a visible title, and
                // instant apps allowed.
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                // Custom tab without a session
                Bundle bundle = new Bundle();
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                viewIntent.putExtras(bundle);
                viewIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                        adapter.activity.getResources().getColor(R.color.colorPrimary));
                viewIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                viewIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                // Pins the intent to one browser package so no other app can take it; what happens
                // when that package is absent is left to AppActions.openLink.
                viewIntent.setPackage("com.android.chrome");
                viewIntent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
                AppActions.openLink(adapter.activity, viewIntent);
            } else {
                AdHelper.showAdThenStart(adapter.activity, intent);
            }
        } else {
            // Because the intent is final, the callback can start it after the ad closes.
            InterstitialAdManager.getInstance().showAd(adapter.activity, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    adapter.activity.startActivity(intent);
                }
            });
        }
    }
}
