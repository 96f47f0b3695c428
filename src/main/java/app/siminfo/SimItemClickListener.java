/*
 * Opens the SIM detail activity for the tapped list row.
 */
package app.siminfo;

import android.content.Intent;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_Siminfo.OneHowToGetCall_Sim_Activity;

public class SimItemClickListener implements View.OnClickListener {

    public final SimListAdapter adapter;
    public final int position;

    public SimItemClickListener(SimListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, OneHowToGetCall_Sim_Activity.class);
        // The index is the one captured when the row was bound, so it matches the item shown then.
        intent.putExtra("position", this.position);
        this.adapter.activity.startActivity(intent);
    }
}
