package app.location;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.mirivex.koasdappincs.R;

import h.p.d.k_2;

public class LocationDeniedDialog extends k_2 {
    public boolean finish = false;

    /**
     * The finish flag travels in the Bundle under the key "finish", and H0 reads it back by that
     * same key.
     */
    public static LocationDeniedDialog newInstance(boolean finish) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("finish", finish);
        LocationDeniedDialog dialog = new LocationDeniedDialog();
        dialog.y0(arguments);
        return dialog;
    }

    @Override
    public Dialog H0(Bundle savedInstanceState) {
        // The field starts false and is set only here, from the stored value.
        this.finish = l.getBoolean("finish");
        return new AlertDialog.Builder(k())
                .setMessage(R.string.location_permission_denied)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // When the flag is set, every dismissal, OK included, shows the toast and then calls
        // finish.
        if (this.finish) {
            Toast.makeText(k(), R.string.permission_required_toast, Toast.LENGTH_SHORT).show();
            k().finish();
        }
    }
}
