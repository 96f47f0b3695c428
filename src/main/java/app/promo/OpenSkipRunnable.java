/*
 * Posted by the splash listener for any non-null config type other than 1 or 3. It opens the skip
 * screen with my_boolean_key set to true.
 */
package app.promo;

import android.content.Intent;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_SkipActivity;

public class OpenSkipRunnable implements Runnable {
    public final SplashConfigResponseListener listener;

    public OpenSkipRunnable(SplashConfigResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(listener.activity, OneHowToGetCall_SkipActivity.class);
        intent.putExtra("my_boolean_key", true);
        listener.activity.startActivity(intent);
    }
}
