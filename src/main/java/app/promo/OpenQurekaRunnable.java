/*
 * Posted by the splash listener when the config type is 3. It opens QurekaActivity from the splash
 * activity with no extras.
 */
package app.promo;

import android.content.Intent;

import com.mirivex.koasdappincs.Apoloapps_sdkad.QurekaActivity;

public class OpenQurekaRunnable implements Runnable {
    public final SplashConfigResponseListener listener;

    public OpenQurekaRunnable(SplashConfigResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent i = new Intent(listener.activity, QurekaActivity.class);
        listener.activity.startActivity(i);
    }
}
