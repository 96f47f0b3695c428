/*
 * Lists SIM info rows. Each row takes its title from the static titles array of the Siminfo
 * activity and its description from the array passed in. Its dial button opens the dialer with
 * that description as the number. Only descriptions sets the row count, so titles must be at least
 * as long.
 */
package app.siminfo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.koasdappincs.Apoloapps_Siminfo.OneHowToGetCall_Siminfo_activity;
import com.mirivex.koasdappincs.R;

public class SimInfoAdapter extends RecyclerView.Adapter {
    /**
     * Read by DialClickListener to start the dial intent.
     */
    public Activity activity;
    public LayoutInflater inflater;
    public String[] descriptions;

    public class SimInfoViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout layout;
        public ImageView dialButton;
        public final TextView description;
        public final TextView title;

        public SimInfoViewHolder(View itemView) {
            super(itemView);
            layout = (FrameLayout) itemView.findViewById(R.id.layoutMain);
            title = (TextView) itemView.findViewById(R.id.txtTitle);
            description = (TextView) itemView.findViewById(R.id.txtdesc);
            dialButton = (ImageView) itemView.findViewById(R.id.dialpadcall);
        }
    }

    public SimInfoAdapter(Activity activity, String[] descriptions) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.descriptions = descriptions;
    }

    @Override
    public int getItemCount() {
        // The count comes from descriptions only, and titles is indexed with the same position.
        return this.descriptions.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimInfoViewHolder viewHolder = (SimInfoViewHolder) holder;
        viewHolder.title.setText(OneHowToGetCall_Siminfo_activity.titles[position]);
        viewHolder.description.setText(this.descriptions[position]);
        // The listener reads the description when tapped, so it dials whatever the row shows at
        // that moment.
        viewHolder.dialButton.setOnClickListener(new DialClickListener(this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        return new SimInfoViewHolder(inflater.inflate(R.layout.item2, parent, false));
    }
}
