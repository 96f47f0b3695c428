/*
 * Explains why fine location access is needed and, on OK, asks the system for it with the caller's
 * request code, so the result reaches the host activity's permission callback. The finish flag
 * from the arguments decides what a dismissal without OK does: if it is set, the host activity
 * shows a toast and closes.
 */
package app.location;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.mirivex.koasdappincs.R;

import androidx.fragment.app.DialogFragment;

public class LocationRationaleDialog extends DialogFragment {
    /**
     * Set from the argument in onCreateDialog and cleared by the OK button; onDismiss reads
     * whichever value is left.
     */
    public boolean finish = false;

    /**
     * Both values go into the Bundle under "requestCode" and "finish"; onCreateDialog reads them
     * back by those keys, so the names must match.
     */
    public static LocationRationaleDialog newInstance(int requestCode, boolean finish) {
        Bundle arguments = new Bundle();
        arguments.putInt("requestCode", requestCode);
        arguments.putBoolean("finish", finish);

        LocationRationaleDialog dialog = new LocationRationaleDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        final int requestCode = arguments.getInt("requestCode");
        finish = arguments.getBoolean("finish");
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.permission_rationale_location)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] permissions = new String[] {Manifest.permission.ACCESS_FINE_LOCATION};
                ActivityCompat.requestPermissions(requireActivity(), permissions, requestCode);
                // Cleared after the request so the dismissal that follows the button press does
                // not finish the activity. Cancel or back leaves the argument's value in place, so
                // a dialog built with finish true then closes the activity.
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
            Toast.makeText(requireActivity(), R.string.permission_required_toast, Toast.LENGTH_SHORT).show();
            requireActivity().finish();
        }
    }
}
