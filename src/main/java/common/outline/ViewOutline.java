package common.outline;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * Finds a view in a dialog's content after giving the dialog's window a plain background of the
 * given colour (0 is transparent, so only the content layout's own background shows).
 */
public class ViewOutline {
    public static View findDialogView(int backgroundColor, Window window, Dialog dialog, int id) {
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        return dialog.findViewById(id);
    }
}
