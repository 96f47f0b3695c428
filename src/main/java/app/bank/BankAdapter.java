/*
 * RecyclerView adapter that shows BankItem rows, each with a name and a logo, and sends taps to
 * BankItemClickListener. onCreateViewHolder inflates the banklist_adapter row layout into a
 * BankViewHolder, and onBindViewHolder fills that holder for one position, attaching a new click
 * listener that remembers the position. The name comes from the item, but the logo comes from a
 * fixed switch on the position, so the order of the banks list and the switch cases have to stay
 * aligned. When a row is tapped, the listener reads activity and banks straight from this adapter.
 */
package app.bank;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.koasdappincs.R;

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * BankItemClickListener uses this to start the detail screen and to read the toolbar color, so
     * the click path depends on it.
     */
    public final Activity activity;
    /**
     * Read by position both when binding and on click. The constructor stores the caller's list
     * reference without copying it, so changes the owner makes show on the next bind, and
     * getItemCount follows its size.
     */
    public List<BankItem> banks;

    public BankAdapter(Activity activity, List<BankItem> banks) {
        this.activity = activity;
        this.banks = banks;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Holds the three views of one row, looked up once per inflated view so that each bind can
     * skip findViewById.
     */
    public static class BankViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView logoImage;
        public RelativeLayout rowLayout;

        public BankViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.textView1);
            logoImage = (ImageView) view.findViewById(R.id.imageView1);
            rowLayout = (RelativeLayout) view.findViewById(R.id.main);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving it to RecyclerView to attach the view.
        v = inflater.inflate(R.layout.banklist_adapter, viewGroup, false);
        return new BankViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder returns a BankViewHolder for every viewType.
        final BankViewHolder vh = (BankViewHolder) viewHolder;

        // A TextView with marquee ellipsizing scrolls only while selected, so long bank names can
        // scroll if the row layout sets marquee.
        vh.nameText.setSelected(true);

        // A new listener is made on every bind and captures this position. On click it reads
        // banks.get(position), so the tap refers to whatever item sits at that index at that
        // moment.
        vh.rowLayout.setOnClickListener(new BankItemClickListener(this, position));

        // The name is the only text the row shows; enquiry, customer and image are read only by
        // the click listener.
        String name = banks.get(position).bankName;
        vh.nameText.setText(name);

        // Logos follow the position, not the item's data, so the list order must match these
        // cases. Positions 44 to 51, except 46, reuse logos from earlier rows; for example, 44
        // shows the same logo as 5. A position with no case, such as 46 or anything past 51, shows
        // no logo.
        switch (position) {
            case 0:
                vh.logoImage.setImageResource(R.drawable.state_bank_of_india);
                break;
            case 1:
                vh.logoImage.setImageResource(R.drawable.bank_of_baroda);
                break;
            case 2:
                vh.logoImage.setImageResource(R.drawable.idbi_bank);
                break;
            case 3:
                vh.logoImage.setImageResource(R.drawable.central_bank_of_india);
                break;
            case 4:
                vh.logoImage.setImageResource(R.drawable.hdfc_bank);
                break;
            case 5:
            case 44:
                vh.logoImage.setImageResource(R.drawable.citi_bank);
                break;
            case 6:
                vh.logoImage.setImageResource(R.drawable.axis_bank);
                break;
            case 7:
                vh.logoImage.setImageResource(R.drawable.kotak_bank);
                break;
            case 8:
                vh.logoImage.setImageResource(R.drawable.yes_bank);
                break;
            case 9:
                vh.logoImage.setImageResource(R.drawable.punjab_national_bank);
                break;
            case 10:
                vh.logoImage.setImageResource(R.drawable.dena_bank);
                break;
            case 11:
            case 45:
                vh.logoImage.setImageResource(R.drawable.canara_bank);
                break;
            case 12:
                vh.logoImage.setImageResource(R.drawable.bank_of_india);
                break;
            case 13:
                vh.logoImage.setImageResource(R.drawable.corporation_bank);
                break;
            case 14:
                vh.logoImage.setImageResource(R.drawable.union_bank_of_india);
                break;
            case 15:
                vh.logoImage.setImageResource(R.drawable.uco_bank);
                break;
            case 16:
            case 51:
                vh.logoImage.setImageResource(R.drawable.vijaya_bank);
                break;
            case 17:
                vh.logoImage.setImageResource(R.drawable.south_indian_bank);
                break;
            case 18:
                vh.logoImage.setImageResource(R.drawable.american_express);
                break;
            case 19:
                vh.logoImage.setImageResource(R.drawable.hsbc_bank);
                break;
            case 20:
                vh.logoImage.setImageResource(R.drawable.federal_bank);
                break;
            case 21:
            case 47:
                vh.logoImage.setImageResource(R.drawable.indian_overseas_bank);
                break;
            case 22:
                vh.logoImage.setImageResource(R.drawable.ing_bank);
                break;
            case 23:
                vh.logoImage.setImageResource(R.drawable.karur_vysya_bank);
                break;
            case 24:
                vh.logoImage.setImageResource(R.drawable.abn_amro);
                break;
            case 25:
                vh.logoImage.setImageResource(R.drawable.allhabad_bank);
                break;
            case 26:
                vh.logoImage.setImageResource(R.drawable.andhra_bank);
                break;
            case 27:
                vh.logoImage.setImageResource(R.drawable.anz_bank);
                break;
            case 28:
                vh.logoImage.setImageResource(R.drawable.bank_of_maharashtra);
                break;
            case 29:
                vh.logoImage.setImageResource(R.drawable.barclays_bank);
                break;
            case 30:
            case 48:
                vh.logoImage.setImageResource(R.drawable.indian_bank);
                break;
            case 31:
                vh.logoImage.setImageResource(R.drawable.bharatiya_mahila_bank);
                break;
            case 32:
                vh.logoImage.setImageResource(R.drawable.punjab_and_sind_bank);
                break;
            case 33:
                vh.logoImage.setImageResource(R.drawable.cashnet_bank);
                break;
            case 34:
                vh.logoImage.setImageResource(R.drawable.saraswat_bank);
                break;
            case 35:
            case 49:
                vh.logoImage.setImageResource(R.drawable.centurion_bank_of_punjab);
                break;
            case 36:
                vh.logoImage.setImageResource(R.drawable.standard_chartered_bank);
                break;
            case 37:
                vh.logoImage.setImageResource(R.drawable.state_bank_of_bikaner_and_jaipur);
                break;
            case 38:
                vh.logoImage.setImageResource(R.drawable.deutsche_bank);
                break;
            case 39:
                vh.logoImage.setImageResource(R.drawable.state_bank_of_travancore);
                break;
            case 40:
                vh.logoImage.setImageResource(R.drawable.syndicate_bank);
                break;
            case 41:
            case 50:
                vh.logoImage.setImageResource(R.drawable.dhanlaxmi_bank);
                break;
            case 42:
                vh.logoImage.setImageResource(R.drawable.united_bank_of_india);
                break;
            case 43:
                vh.logoImage.setImageResource(R.drawable.karnataka_bank);
                break;
            // Recycled holders keep their last image, so clearing it here stops a row with no case
            // from showing another row's logo.
            default:
                vh.logoImage.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size; an empty list shows no rows and binds nothing.
        return banks.size();
    }

    /**
     * The id is the position itself, so it names a row slot, not a bank; after a reorder, the same
     * id points at a different item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
