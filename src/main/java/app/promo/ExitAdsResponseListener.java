/*
 * Turns the server's reply for the exit screen into MoreApp entries in the activity's list. If
 * that list is then non-empty, it attaches a MoreAppsAdapter to the activity's recycler view. The
 * reply must be a JSON object with a boolean status and, when that is true, a data array of
 * objects carrying id, image, name and packagename.
 */
package app.promo;

import android.util.Log;

import com.android.volley.Response;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_ExitActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitAdsResponseListener implements Response.Listener<String> {
    public final OneHowToGetCall_ExitActivity activity;

    public ExitAdsResponseListener(OneHowToGetCall_ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String o) {
        String response = (String) o;
        Log.e("TAG", "onResponse: " + response.toString());
        try {
            JSONObject jsonObject = new JSONObject(response);
            Boolean status = jsonObject.getBoolean("status");
            if (status) {
                JSONArray data = jsonObject.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.getJSONObject(i);
                    MoreApp item = new MoreApp();
                    String id = obj.getString("id");
                    item.imageUrl = obj.getString("image");
                    item.name = obj.getString("name");
                    item.packageName = obj.getString("packagename");
                    // Items are appended rather than replaced, so a second reply adds to the
                    // first. If a later entry lacks a key, the JSONException ends the loop:
                    // earlier entries stay, but this call attaches no adapter.
                    activity.appItems.add(item);
                }
                if (activity.appItems.size() != 0) {
                    MoreAppsAdapter myAdapter = new MoreAppsAdapter(activity, activity.appItems);
                    activity.appRecyclerView.setAdapter(myAdapter);
                }
            } else {
                Log.e("TAG", "onResponse: error" + response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
