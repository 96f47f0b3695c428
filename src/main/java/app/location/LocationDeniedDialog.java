/*
 * Shows a one-button notice that location permission was denied. When built with finish set, it
 * also closes the host activity with a short toast once the notice goes away. The flag comes in
 * through the fragment arguments, is copied to the field when the dialog is built, and is checked
 * on dismissal.
 */
package app.location;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.mirivex.koasdappincs.R;

import androidx.fragment.app.DialogFragment;

public class LocationDeniedDialog extends DialogFragment {
    /**
     * Read by onDismiss; it stays false until onCreateDialog copies the argument in, so onDismiss
     * depends on the dialog having been built first.
     */
    public boolean finish = false;

    /**
     * The finish flag travels in the Bundle under the key "finish", and onCreateDialog reads it
     * back by that same key.
     */
    public static LocationDeniedDialog newInstance(boolean finish) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("finish", finish);
        LocationDeniedDialog dialog = new LocationDeniedDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.finish = getArguments().getBoolean("finish");
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.location_permission_denied)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.finish) {
            Toast.makeText(requireActivity(), R.string.permission_required_toast, Toast.LENGTH_SHORT).show();
            requireActivity().finish();
        }
    }
}
