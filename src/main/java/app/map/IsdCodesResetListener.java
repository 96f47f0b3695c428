/*
 * Puts the ISD code screen back to its starting state on click. It hides the result area, marks
 * the first tab as selected, empties the search box and both result texts, and then asks the
 * activity to refresh its list.
 */
package app.map;

import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_ISDCodesList_Activity;
import com.mirivex.koasdappincs.R;

public class IsdCodesResetListener implements View.OnClickListener {
  public final OneHowToGetCall_ISDCodesList_Activity activity;
  public IsdCodesResetListener(OneHowToGetCall_ISDCodesList_Activity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    activity.resultLayout.setVisibility(View.GONE);

    // The first tab gets the green background and the second goes transparent, matching the text
    // colours set just below.
    activity.firstTabImage.setImageResource(R.drawable.frg_bg_green);
    activity.secondTabImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.transperent));
    activity.firstTabText.setTextColor(activity.getResources().getColor(R.color.tx_color));
    activity.secondTabText.setTextColor(activity.getResources().getColor(R.color.white));

    // Emptying the text lets the hint below show again.
    activity.searchInput.setText(null);
    activity.searchInput.setHint("Enter Country Name");

    activity.firstResultText.setText(null);
    activity.secondResultText.setText(null);
    activity.refreshList();
  }
}
