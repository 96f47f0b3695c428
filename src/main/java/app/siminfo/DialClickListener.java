/*
 * Opens the phone dialer prefilled with a SIM info row's description text. ACTION_DIAL only fills
 * in the number and places no call.
 */
package app.siminfo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class DialClickListener implements View.OnClickListener {

    public final SimInfoAdapter adapter;
    public final SimInfoAdapter.SimInfoViewHolder holder;

    public DialClickListener(SimInfoAdapter adapter, SimInfoAdapter.SimInfoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The text is read at tap time and wrapped as a tel URI by Uri.fromParts.
        adapter.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", holder.description.getText().toString(), null)));
    }
}
