package app.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Rate and share, from the drawer and menu of every screen.
 */
public class AppActions {
    public static final String STORE_URL = "http://play.google.com/store/apps/details?id=";

    public static void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + activity.getPackageName())));
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, STORE_URL + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
