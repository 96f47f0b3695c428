/*
 * Reuses the nearby-places screen from its parent and, after the parent's onCreate, wires the
 * more_ic icon to a privacy-policy dialog. Each tap builds a fresh Dialog holding a WebView. Its
 * page handling goes to PoiWebViewClient, and its home area closes it through
 * PoiDialogDismissListener.
 */
package com.mirivex.koasdappincs.Apoloapps_Nearby;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.mirivex.koasdappincs.R;

import app.map.LocationNearMeActivity;
import app.nearby.poi.PoiDialogDismissListener;
import app.nearby.poi.PoiWebViewClient;

/**
 * The nearby-places screen under the name its dialog helpers (app.nearby.poi) use; the screen
 * itself is app.map.LocationNearMeActivity, and this adds its privacy-policy dialog.
 */
public class OneHowToGetCall_POI_Activity extends LocationNearMeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // more_ic is looked up only after super.onCreate, because this class sets no layout of its
        // own and the view comes from the parent's layout.
        findViewById(R.id.more_ic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrivacyPolicy();
            }
        });
    }

    public void showPrivacyPolicy() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.privacy_policy);
        dialog.setCancelable(true);
        // A ColorDrawable of color 0 is fully transparent, so only the dialog layout's own
        // background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WebView webview = dialog.findViewById(R.id.mWebview);
        RelativeLayout homeLayout = dialog.findViewById(R.id.home);
        webview.loadUrl("https://policy-host.example/2021/05/app-privacy-policy.html");
        webview.setWebViewClient(new PoiWebViewClient(this));
        webview.getSettings().setJavaScriptEnabled(true);
        homeLayout.setOnClickListener(new PoiDialogDismissListener(this, dialog));
        dialog.show();
    }
}
