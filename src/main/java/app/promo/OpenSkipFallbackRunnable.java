/*
 * Posted by the splash listener when the config type is null. It opens the skip screen from the
 * splash activity with my_boolean_key set to true.
 */
package app.promo;

import android.content.Intent;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_SkipActivity;

public class OpenSkipFallbackRunnable implements Runnable {
    public final SplashConfigResponseListener listener;

    public OpenSkipFallbackRunnable(SplashConfigResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent i = new Intent(listener.activity, OneHowToGetCall_SkipActivity.class);
        i.putExtra("my_boolean_key", true);
        listener.activity.startActivity(i);
    }
}
