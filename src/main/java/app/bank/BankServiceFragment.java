/*
 * Reads the bank rows from resources, splits each on commas into a BankItem, and shows them in the
 * bankList RecyclerView through BankAdapter with a vertical LinearLayoutManager. The list is built
 * anew on every onCreateView.
 */
package app.bank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.koasdappincs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bank list of OneHowToGetCall_Activity_BankService. Each row of R.array.banks is
 * "name,balance-enquiry number,customer-care number,logo drawable", in BankAdapter's logo order.
 */
public class BankServiceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_service, container, false);
        List<BankItem> banks = new ArrayList<>();
        for (String row : getResources().getStringArray(R.array.banks)) {
            String[] fields = row.split(",");
            // Fields 0 to 3 go in row order, and the first BankItem argument is null. A row with
            // fewer than four fields throws here, and a name holding a comma shifts every later
            // field.
            banks.add(new BankItem(null, fields[0], fields[1], fields[2], fields[3]));
        }
        RecyclerView bankList = view.findViewById(R.id.bankList);
        bankList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        bankList.setAdapter(new BankAdapter(requireActivity(), banks));
        return view;
    }
}
