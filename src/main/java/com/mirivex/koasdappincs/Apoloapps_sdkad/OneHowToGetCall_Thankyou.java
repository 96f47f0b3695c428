package com.mirivex.koasdappincs.Apoloapps_sdkad;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mirivex.koasdappincs.R;

/**
 * The last screen after "yes" on an exit dialog: a thank-you note; back from it leaves the app.
 */
public class OneHowToGetCall_Thankyou extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
