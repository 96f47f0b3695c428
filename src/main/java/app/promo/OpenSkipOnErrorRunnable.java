package app.promo;

import android.content.Intent;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_SkipActivity;

/**
 * Posted when the reply's status is false or the reply cannot be read; it opens the skip screen with the same extra.
 */
public class OpenSkipOnErrorRunnable implements Runnable {
    public final SplashConfigResponseListener listener;

    public OpenSkipOnErrorRunnable(SplashConfigResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(listener.activity, OneHowToGetCall_SkipActivity.class);
        intent.putExtra("my_boolean_key", true);
        listener.activity.startActivity(intent);
    }
}
