/*
 * Shows a three-column grid of promoted apps that is requested by a POST to the server's app list
 * path, and replaces the normal back behaviour with a custom dialog. The activity hands itself to
 * the request's response and error listeners, which is how they can reach its public recycler and
 * list. A back press never finishes the activity. Leaving is left to the dialog's button
 * listeners, and two of them also receive the dialog so they can close it.
 */
package com.mirivex.koasdappincs.Apoloapps_sdkad;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.mirivex.koasdappincs.R;

import app.config.AppConfig;
import app.promo.DismissExitDialogListener;
import app.promo.ExitAdsErrorListener;
import app.promo.ExitAdsRequest;
import app.promo.ExitAdsResponseListener;
import app.promo.ExitThankYouListener;
import app.promo.ExitToStartListener;
import app.promo.MoreApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Leaving the app: the promoted apps (ExitAdsRequest fills appItems and appRecyclerView), and on
 * back the exit dialog: home to the start screen, yes to the thank-you screen, no stays.
 */
public class OneHowToGetCall_ExitActivity extends AppCompatActivity {

    public RecyclerView appRecyclerView;
    /**
     * Starts empty and is never filled in this class; it is public so code holding the activity
     * can add to it.
     */
    public List<MoreApp> appItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        // The grid is set up before the request is queued, so it is ready whenever a reply arrives
        // on a later main-loop turn.
        appRecyclerView = findViewById(R.id.appRecyclerView);
        appRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // Each onCreate makes a new Volley queue. The path has no leading slash, so serverUrl must
        // end with "/" for the URL to join correctly.
        Volley.newRequestQueue(this).add(new ExitAdsRequest(this, Request.Method.POST,
                AppConfig.serverUrl + "api/app_data_list",
                new ExitAdsResponseListener(this), new ExitAdsErrorListener(this)));
    }

    @Override
    public void onBackPressed() {
        // A new dialog is built on every back press, so repeated presses while none shows each
        // create a fresh one.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);
        // Cancelable, so a back press while the dialog shows only dismisses it and the activity
        // stays.
        dialog.setCancelable(true);
        // A transparent window background lets only the layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // These lookups work only after setContentView above; a missing id gives null and the
        // listener calls below would throw.
        RelativeLayout yesButton = dialog.findViewById(R.id.yes);
        RelativeLayout noButton = dialog.findViewById(R.id.no);
        RelativeLayout homeButton = dialog.findViewById(R.id.home);

        noButton.setOnClickListener(new DismissExitDialogListener(this, dialog));
        yesButton.setOnClickListener(new ExitThankYouListener(this));
        homeButton.setOnClickListener(new ExitToStartListener(this, dialog));

        dialog.show();
    }
}
