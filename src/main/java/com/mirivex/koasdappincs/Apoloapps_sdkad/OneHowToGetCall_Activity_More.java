/*
 * Shows a three-column grid and asks the server for promoted apps with a POST to the
 * api/app_data_list path under AppConfig.serverUrl. The reply goes to MoreAppsResponseListener and
 * any error to MoreAppsErrorListener, both built around this activity. onCreate sets up the grid
 * before it queues the request. Qureka opens AppConfig.privacyPolicyUrl as a view intent with
 * custom tab extras, and AppActions.openLink performs the launch.
 */
package com.mirivex.koasdappincs.Apoloapps_sdkad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.mirivex.koasdappincs.R;

import app.actions.AppActions;
import app.config.AppConfig;
import app.promo.MoreApp;
import app.promo.MoreAppsErrorListener;
import app.promo.MoreAppsRequest;
import app.promo.MoreAppsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class OneHowToGetCall_Activity_More extends Activity {


    public RecyclerView recyclerView;
    public List<MoreApp> itemList;

    public void Qureka(View view)
    {
        String url=AppConfig.privacyPolicyUrl;
        Uri uri = Uri.parse(url);
        Intent i = new Intent(Intent.ACTION_VIEW);

        Bundle b = new Bundle();
        // Putting the session key with a null binder is what marks the view intent as a custom tab
        // request, even though no session is bound.
        b.putBinder("android.support.customtabs.extra.SESSION",null);
        i.putExtras(b);
        i.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
        i.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY",1);
        i.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        // setPackage limits resolution to Chrome, so no chooser or other browser handles it
        // unless Chrome is absent.
        i.setPackage("com.android.chrome");
        i.setData(uri);
        AppActions.openLink(this, i);
    }

     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity);

        itemList = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Span count 3 fills rows of three, so seven apps would lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(OneHowToGetCall_Activity_More.this, 3));

        // method 1 = POST
        MoreAppsRequest request = new MoreAppsRequest(OneHowToGetCall_Activity_More.this, Request.Method.POST,
                    AppConfig.serverUrl + "api/app_data_list",
                    new MoreAppsResponseListener(OneHowToGetCall_Activity_More.this),
                    new MoreAppsErrorListener(OneHowToGetCall_Activity_More.this)
                    );
            // A new Volley queue is created on each onCreate. The listeners get the response or
            // error later, on the main thread.
            Volley.newRequestQueue(OneHowToGetCall_Activity_More.this).add(request);

        }

    /**
     * The list made here is not stored, so itemList stays null until onCreate assigns it.
     */
    public OneHowToGetCall_Activity_More() {
        new ArrayList<>();
    }

    }
