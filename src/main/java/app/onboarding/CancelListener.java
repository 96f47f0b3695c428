/*
 * Stateless dialog button listener that cancels the dialog; the one shared INSTANCE can serve any
 * dialog.
 */
package app.onboarding;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnClickListener {
    public static final CancelListener INSTANCE = new CancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
