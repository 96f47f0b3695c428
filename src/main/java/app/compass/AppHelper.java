package app.compass;

import android.content.Context;

/**
 * The compass screen's helper, made with the screen in onCreate; CompassHeadingUpdater needs it
 * set before it labels a heading.
 */
public class AppHelper {
    public final Context context;

    public AppHelper(Context context) {
        this.context = context;
    }
}
