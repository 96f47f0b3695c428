/*
 * Binds a list of MoreApp entries to rows of the moreapps layout. Each row shows the name as a
 * scrolling marquee, loads the icon with Glide from the promo base address, and opens that
 * package's store page when its card is tapped. The adapter reads the list it was given directly,
 * so later changes show only after the view is told to rebind.
 */
package app.promo;

import android.app.Activity;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mirivex.koasdappincs.R;

import app.config.AppConfig;

import java.util.List;

public class MoreAppsAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<MoreApp> items;

    public MoreAppsAdapter(Activity activity, List<MoreApp> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.moreapps, parent, false);
        return new MoreAppsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared raw, so the holder arrives as the base type and is cast to the
        // type onCreateViewHolder always builds.
        MoreAppsViewHolder moreAppsViewHolder = (MoreAppsViewHolder) holder;
        // Any exception during binding is caught and dropped, so the steps after it in this row
        // are skipped.
        try {
            moreAppsViewHolder.title.setText(items.get(position).name);
            // The marquee only scrolls while the view is selected.
            moreAppsViewHolder.title.setSelected(true);
            moreAppsViewHolder.title.setMovementMethod(new ScrollingMovementMethod());
            moreAppsViewHolder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            moreAppsViewHolder.title.setSingleLine(true);
            moreAppsViewHolder.title.setMarqueeRepeatLimit(1000);
            Log.d("TAG", "");
            // The listener keeps the bound position and looks the item up in the adapter's list at
            // click time.
            moreAppsViewHolder.card.setOnClickListener(new MoreAppsClickListener(this, position));
            RequestManager requests = Glide.with(activity);
            // The item's image value is appended as a path to the promo base address.
            String imageUrl = AppConfig.promoUrl + items.get(position).imageUrl;
            // Loads the app icon into the thumbnail
            requests.load(imageUrl).into(moreAppsViewHolder.thumbnail);
        } catch (Exception e2) {
        }
    }

    /**
     * Inner holder that finds the card, icon and title views in the moreapps layout by id, once
     * per created row.
     */
    public class MoreAppsViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final ImageView thumbnail;
        public final TextView title;

        public MoreAppsViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.img_more);
            this.title = view.findViewById(R.id.txt_more);
            this.card = view.findViewById(R.id.card_more);
        }
    }
}
