/*
 * Opens the store details page for the tapped item's package with a view intent. The system picks
 * the handler, and if none is available startActivity throws ActivityNotFoundException.
 */
package app.promo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class MoreAppsClickListener implements View.OnClickListener {
    public final MoreAppsAdapter adapter;

    public final int position;

    public MoreAppsClickListener(MoreAppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + adapter.items.get(position).packageName)));
    }
}
