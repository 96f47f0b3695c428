/*
 * Shows SIM entries as rows, each with a name and a logo, and tapping a row opens its detail
 * screen through SimItemClickListener. The adapter keeps the list passed to its constructor rather
 * than a copy. Changes to that list appear only after the adapter is notified.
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

import com.mirivex.koasdappincs.R;

import java.util.ArrayList;
import java.util.List;

public class SimListAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with its argument.
     */
    public List<SimItem> items = new ArrayList<>();

    public class SimListViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout layout;
        public final ImageView logo;
        public final TextView name;

        public SimListViewHolder(View itemView) {
            super(itemView);
            layout = (FrameLayout) itemView.findViewById(R.id.layoutMain);
            logo = (ImageView) itemView.findViewById(R.id.imgLogo);
            name = (TextView) itemView.findViewById(R.id.textViewName);
        }
    }

    public SimListAdapter(Activity activity, List<SimItem> items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimListViewHolder viewHolder = (SimListViewHolder) holder;
        viewHolder.name.setText(this.items.get(position).name);
        // Selecting the TextView starts a marquee scroll if its layout sets one.
        viewHolder.name.setSelected(true);
        viewHolder.logo.setImageResource(this.items.get(position).imageResId);
        // A new listener on each bind carries the current position, so a recycled row opens the
        // entry it now shows.
        viewHolder.layout.setOnClickListener(new SimItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the inflated row itself.
        return new SimListViewHolder(inflater.inflate(R.layout.simitem, parent, false));
    }
}
