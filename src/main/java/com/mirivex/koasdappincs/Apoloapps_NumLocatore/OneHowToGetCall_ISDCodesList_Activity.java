/*
 * Loads the parallel country and code arrays once in onCreate and lists every pair. searchByCode
 * holds the mode that the tab handlers and search share. The first tab's handler clears the flag
 * and hands the rest of its reset to IsdCodesResetListener. The second tab sets the flag and
 * resets visuals, input, results and list itself. The search button trims the input and passes it
 * to search, which shows the first match in resultLayout or a toast. The policy row opens a
 * WebView dialog, closed through IsdCodesListDismissListener.
 */
package com.mirivex.koasdappincs.Apoloapps_NumLocatore;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mirivex.koasdappincs.R;

import app.map.IsdCodesListDismissListener;
import app.map.IsdCodesListWebViewClient;
import app.map.IsdCodesResetListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ISD codes: the country codes that ship with the app (arrays isd_countries / isd_codes,
 * parallel) in a list, and a search on two tabs: the first by country name (the reset state,
 * IsdCodesResetListener), the second by code. A match shows the country and its code.
 */
public class OneHowToGetCall_ISDCodesList_Activity extends AppCompatActivity {

    public View resultLayout;
    public ImageView firstTabImage, secondTabImage;
    public TextView firstTabText, secondTabText;
    public EditText searchInput;
    public TextView firstResultText, secondResultText;
    public ListView codesList;
    /**
     * Filled in onCreate from resources; index i of one array belongs to index i of the other.
     * refreshList and search both index codes by the length of countries, so codes must be at
     * least as long.
     */
    public String[] countries, codes;
    /**
     * False, the default, means search by name, which matches the first tab.
     */
    public boolean searchByCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.isdcodes_activity);
        countries = getResources().getStringArray(R.array.isd_countries);
        codes = getResources().getStringArray(R.array.isd_codes);
        resultLayout = findViewById(R.id.resultLayout);
        firstTabImage = findViewById(R.id.firstTabImage);
        secondTabImage = findViewById(R.id.secondTabImage);
        firstTabText = findViewById(R.id.firstTabText);
        secondTabText = findViewById(R.id.secondTabText);
        searchInput = findViewById(R.id.searchInput);
        firstResultText = findViewById(R.id.firstResultText);
        secondResultText = findViewById(R.id.secondResultText);
        codesList = findViewById(R.id.codesList);
        // refreshList runs only after countries, codes and codesList are set, since it reads all
        // three.
        refreshList();

        final IsdCodesResetListener resetListener = new IsdCodesResetListener(this);
        findViewById(R.id.firstTab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the reset listener runs, so the mode is already by name
                // whatever that listener does.
                searchByCode = false;
                resetListener.onClick(v);
            }
        });
        findViewById(R.id.secondTab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchByCode = true;
                resultLayout.setVisibility(View.GONE);
                firstTabImage.setImageDrawable(getResources().getDrawable(R.drawable.transperent));
                secondTabImage.setImageResource(R.drawable.frg_bg_green);
                firstTabText.setTextColor(getResources().getColor(R.color.white));
                secondTabText.setTextColor(getResources().getColor(R.color.tx_color));
                // Clearing the input and both result texts keeps an earlier name search from
                // showing under the code tab.
                searchInput.setText(null);
                searchInput.setHint("Enter ISD Code");
                firstResultText.setText(null);
                secondResultText.setText(null);
                refreshList();
            }
        });
        findViewById(R.id.searchButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed, so " +44 " reaches search as "+44".
                search(searchInput.getText().toString().trim());
            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneHowToGetCall_ISDCodesList_Activity activity = OneHowToGetCall_ISDCodesList_Activity.this;
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.privacy_policy);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WebView webView = dialog.findViewById(R.id.mWebview);
                webView.loadUrl("https://legal-pages.example/statement.html");
                webView.setWebViewClient(new IsdCodesListWebViewClient(activity));
                dialog.findViewById(R.id.home).setOnClickListener(new IsdCodesListDismissListener(activity, dialog));
                dialog.show();
            }
        });
    }

    // The whole list, one "country : +code" row each.
    public void refreshList() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < countries.length; i++) {
            // Rows are built afresh on each call and a new adapter replaces the old one, so the
            // list shows every pair again after a tab switch.
            rows.add(countries[i] + " : +" + codes[i]);
        }
        codesList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    // First tab: the first country whose name starts with the text; second tab: the code itself.
    public void search(String text) {
        for (int i = 0; i < countries.length; i++) {
            // A code search strips every plus sign and needs an exact match, so "+44" and "44"
            // both find code 44 but "4" finds nothing. A name search ignores case and never
            // matches empty text. When countries share a code, only the first in array order is
            // shown.
            boolean match = searchByCode ? codes[i].equals(text.replace("+", ""))
                    : !text.isEmpty() && countries[i].toLowerCase().startsWith(text.toLowerCase());
            if (match) {
                firstResultText.setText(countries[i]);
                secondResultText.setText("+" + codes[i]);
                resultLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Reached only when no entry matched; hiding the result area keeps an older match from
        // staying on screen.
        resultLayout.setVisibility(View.GONE);
        Toast.makeText(this, "No match found", Toast.LENGTH_SHORT).show();
    }
}
