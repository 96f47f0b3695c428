/*
 * Builds one "city : code" row for each pair of the std_cities and std_codes arrays and shows them
 * in codesList, once in onCreate, with the platform's simple list item layout. The policy row
 * opens a new WebView dialog on each tap. Its page loads go through STDCodesWebClient, and its
 * home area closes it through StdCodesDismissListener.
 */
package com.mirivex.koasdappincs.Apoloapps_NumLocatore;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.mirivex.koasdappincs.R;

import app.map.STDCodesWebClient;
import app.map.StdCodesDismissListener;

import java.util.ArrayList;
import java.util.List;

/**
 * STD codes: the city codes that ship with the app (arrays std_cities / std_codes, parallel),
 * one "city : code" row each, and the privacy-policy dialog.
 */
public class OneHowToGetCall_STDCodesList_Acvtivity extends AppCompatActivity {

    public ListView codesList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stdcodes_activity);
        String[] cities = getResources().getStringArray(R.array.std_cities);
        String[] codes = getResources().getStringArray(R.array.std_codes);
        List<String> rows = new ArrayList<>();
        // The loop runs over cities, so std_codes must have at least as many entries; extra codes
        // are never shown. A city X with code 022 becomes "X : 022", with no plus sign, unlike the
        // ISD rows.
        for (int i = 0; i < cities.length; i++) {
            rows.add(cities[i] + " : " + codes[i]);
        }
        codesList = findViewById(R.id.codesList);
        codesList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneHowToGetCall_STDCodesList_Acvtivity activity = OneHowToGetCall_STDCodesList_Acvtivity.this;
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.privacy_policy);
                dialog.setCancelable(true);
                // Color 0 makes the window background transparent, leaving only the dialog
                // layout's own shape.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WebView webView = dialog.findViewById(R.id.mWebview);
                webView.loadUrl("https://legal-pages.example/statement.html");
                webView.setWebViewClient(new STDCodesWebClient(activity));
                dialog.findViewById(R.id.home).setOnClickListener(new StdCodesDismissListener(activity, dialog));
                dialog.show();
            }
        });
    }
}
