package app.location;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.mirivex.koasdappincs.R;

import h.p.d.k_2;

public class LocationRationaleDialog extends k_2 {
    public boolean finish = false;

    /**
     * Both values go into the Bundle under "requestCode" and "finish"; H0 reads them back by those
     * keys, so the names must match.
     */
    public static LocationRationaleDialog newInstance(int requestCode, boolean finish) {
        Bundle arguments = new Bundle();
        arguments.putInt("requestCode", requestCode);
        arguments.putBoolean("finish", finish);

        LocationRationaleDialog dialog = new LocationRationaleDialog();
        dialog.y0(arguments);
        return dialog;
    }

    @Override
    public Dialog H0(Bundle savedInstanceState) {
        Bundle arguments = l;
        final int requestCode = arguments.getInt("requestCode");
        finish = arguments.getBoolean("finish");
        return new AlertDialog.Builder(k())
                .setMessage(R.string.permission_rationale_location)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only fine location is requested, with the requestCode taken from the arguments.
                String[] permissions = new String[] {Manifest.permission.ACCESS_FINE_LOCATION};
                h.j.d.a.k(k(), permissions, requestCode);
                // Clearing the flag on OK stops onDismiss from closing the screen; Cancel or back
                // keeps it, so those paths toast and finish.
                finish = false;
            }
        })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (finish) {
            Toast.makeText(k(), R.string.permission_required_toast, Toast.LENGTH_SHORT).show();
            k().finish();
        }
    }
}
