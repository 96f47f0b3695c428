package app.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.mirivex.koasdappincs.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.actions.AppActions;
import app.config.AppConfig;
import app.location.LocationDeniedDialog;
import app.location.LocationRationaleDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a map and searches places of the chosen type within 5000 metres of the coordinates passed
 * in the intent.
 */
public class LocationNearMeActivity extends FragmentActivity implements LocationListener {

	// The Places web service host: a setting, so that a run can point it at this machine.
	public static String placesServer = System.getProperty("places.server", "https://maps.googleapis.com");
	public static final int LOCATION_PERMISSION_REQUEST = 1;

	/**
	 * Set once from the intent extras in onCreate. The places search reads these, never the later
	 * location fixes.
	 */
	public double dlatitude = 0, dlongitude = 0;
	public SupportMapFragment mapFragment;
	public GoogleMap googleMap;
	public Spinner spr_place_type_name;
	public String[] placeType = null;
	public String[] placeTypeName = null;
	/**
	 * Updated on every fix, but the search URL does not read it.
	 */
	public double currentLatitude = 0.0;

	/**
	 * Opens AppConfig.privacyPolicyUrl as a Custom Tab pinned to the Chrome package, with the
	 * toolbar tinted colorPrimary.
	 */
	public void Qureka(View view) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Bundle extras = new Bundle();
		// A SESSION extra, even a null binder, marks the intent as a Custom Tabs intent. Without
		// it the browser treats it as a plain view.
		extras.putBinder("android.support.customtabs.extra.SESSION", null);
		intent.putExtras(extras);
		// A title visibility of 1 shows the page title in the toolbar.
		intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", this.getResources().getColor(R.color.colorPrimary));
		intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
		intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

		String url = AppConfig.privacyPolicyUrl;

		// Open the page in Chrome
		String packageName = "com.android.chrome";
		intent.setPackage(packageName);
		intent.setData(Uri.parse(url));
		AppActions.openLink(this, intent);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_around_me);
		// Both extras must be present and numeric. A missing extra or text like "abc" makes
		// parseDouble throw, and onCreate fails.
		dlatitude = Double.parseDouble(getIntent().getStringExtra("Latitude"));
		dlongitude = Double.parseDouble(getIntent().getStringExtra("Longitude"));
		Toast.makeText(getApplicationContext(), "lat and Long"+" "+dlatitude + "   " + dlongitude, 5000).show();
		// These arrays are parallel: the spinner shows names, and the search sends the type at the
		// same index. Both need equal length and order.
		placeType = getResources().getStringArray(R.array.place_type);
		placeTypeName = getResources().getStringArray(R.array.place_type_name);

		// Creating adapter for spinner
		ArrayAdapter<String> adapter_place_type = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, placeTypeName);

		// Getting reference to the Spinner
		spr_place_type_name = (Spinner) findViewById(R.id.spr_place_type);

		// Setting adapter on Spinner to set place types
		spr_place_type_name.setAdapter(adapter_place_type);

		Button btn_find = (Button) findViewById(R.id.btn_find);

		// Getting status
		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(
				getBaseContext());

		// Showing status
		if (status != ConnectionResult.SUCCESS) { // Google Play Services are
			// not available

			int requestCode = 10;
			// On this path the map, location updates and the btn_find listener are never set up.
			Dialog errorDialog = GooglePlayServicesUtil
					.getErrorDialog(status, this, requestCode);
			errorDialog.show();

		} else { // Google Play Services are available
			// Initializing
			if (mapFragment == null) {
				mapFragment = (SupportMapFragment) getSupportFragmentManager()
						.findFragmentById(R.id.map);
				// Getting GoogleMap from SupportMapFragment
				mapFragment.getMapAsync( new OnMapReadyCallback() {

					@Override
					public void onMapReady(GoogleMap map) {
						googleMap = map;
						// The map only exists from here on, so the my-location layer is turned on here
						if (ContextCompat.checkSelfPermission(LocationNearMeActivity.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat
								.checkSelfPermission(LocationNearMeActivity.this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)
							googleMap.setMyLocationEnabled(true);

					}
				});

			}
			// getMapAsync hands the map over later, so googleMap can still be null here; this
			// block is then skipped.
			if (googleMap != null) {

				// Returning here also skips location updates and the btn_find listener.
				if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat
						.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
					// No location permission granted
					return;
				}
				googleMap.setMyLocationEnabled(true);
			}

			LocationManager locMan = (LocationManager) getSystemService(LOCATION_SERVICE);
			Criteria criteria = new Criteria();
			// enabledOnly is true, so only a provider that is currently enabled is chosen; with
			// location switched off, the best one of all, whose updates start once it is enabled.
			String preferredProvider = locMan.getBestProvider(criteria, true);
			if (preferredProvider == null)
				preferredProvider = locMan.getBestProvider(criteria, false);

			if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
					|| checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager
					.PERMISSION_GRANTED) {

				// The cached fix goes through the same path as live updates. Updates then arrive
				// at most every 20000 ms (20 s), with no minimum distance.
				Location location = locMan.getLastKnownLocation(preferredProvider);
				// Pass the last known location on
				if (location != null)
					onLocationChanged(location);

				if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat
						.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
					// No location permission granted
					return;
				}
				// Request location updates
				locMan.requestLocationUpdates(preferredProvider, 20000, 0, this);

				// Set only when a location permission is held; otherwise pressing Find does
				// nothing.
				btn_find.setOnClickListener(new View.OnClickListener() {
					 
					@Override
					public void onClick(View v) {

						int selectedPosition = spr_place_type_name.getSelectedItemPosition();
						// A placeType array shorter than the spinner list would throw
						// ArrayIndexOutOfBoundsException here.
						String type = placeType[selectedPosition];

						// Building the url to the web service
						StringBuilder googlePlacesUrl = new StringBuilder(placesServer + "/maps/api/place/nearbysearch/json?");
						Log.d("OneHowToGetCall_LocationNearMe", " Latitude : " + dlatitude + "mLongitude : " + dlongitude);
						// Example: 12.97 and 77.59 give
						// "location=12.97,77.59&radius=5000&types=cafe&sensor=true&key=…". The
						// radius is in metres.
						googlePlacesUrl.append("location=" + dlatitude + "," + dlongitude);
						googlePlacesUrl.append("&radius=" + 5000);
						googlePlacesUrl.append("&types=" + type);
						googlePlacesUrl.append("&sensor=true");

						googlePlacesUrl.append("&key=" + "YOUR_PLACES_API_KEY");
						PlacesUrlFetchTask placesTask = new PlacesUrlFetchTask(LocationNearMeActivity.this,LocationNearMeActivity.this,LocationNearMeActivity.this,null);
						// The API key is left out of the log
						Log.d("OneHowToGetCall_LocationNearMe", " string to request : " + googlePlacesUrl.substring(0, googlePlacesUrl.indexOf("&key=")));
						// An AsyncTask runs once, and execute must be called on the main thread,
						// hence a new task per click.
						placesTask.execute(googlePlacesUrl.toString());
					}
				});
			} else {
				// No location permission (revoked since the start screen): ask for it again
				LocationRationaleDialog.newInstance(LOCATION_PERMISSION_REQUEST, true).show(getSupportFragmentManager(), "dialog");
			}
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode != LOCATION_PERMISSION_REQUEST) {
			return;
		}
		// A grant sets the screen up again with the permission; a denial says so and finishes
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			recreate();
		} else {
			LocationDeniedDialog.newInstance(true).show(getSupportFragmentManager(), "dialog");
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Also called directly from onCreate with the last known fix.
	 */
	@Override
	public void onLocationChanged(Location location) {
		// Updates the map camera for the new location
		currentLatitude = location.getLatitude();
		// The map comes later (getMapAsync): a fix before it only records the latitude.
		if (googleMap == null) {
			return;
		}
		double longitude = location.getLongitude();

		LatLng latLng = new LatLng(currentLatitude, longitude);

		googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

		googleMap.animateCamera(CameraUpdateFactory.zoomTo(12.0F));

	}
	 

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}

	/** Passes the places JSON data on to the parse task */
	public class PlacesUrlFetchTask extends AsyncTask<String, Integer, String> {
		public String data = null;

		public PlacesUrlFetchTask(LocationNearMeActivity locationNearMeActivity, LocationNearMeActivity locationNearMeActivity1, LocationNearMeActivity locationNearMeActivity2, Context context) {

		}

		// Invoked by execute() method of this object: downloads the places JSON from the url
		@Override
		public String doInBackground(String... url) {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url[0]).openConnection();
				try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
					StringBuilder body = new StringBuilder();
					String line;
					while ((line = reader.readLine()) != null) {
						body.append(line);
					}
					data = body.toString();
				} finally {
					connection.disconnect();
				}
			} catch (Exception e) {
				Log.d("OneHowToGetCall_LocationNearMe", "Exception while downloading url " + e);
			}
			return data;
		}

		// Executed after the complete execution of doInBackground() method
		@Override
		public void onPostExecute(String result){

			// Creating PlacesParseTask
			PlacesParseTask parseTask = new PlacesParseTask(LocationNearMeActivity.this,LocationNearMeActivity.this,LocationNearMeActivity.this,null);
			// onPostExecute runs on the main thread after the fetch, so parsing starts only then,
			// with a new task per result.
			Log.d("TAG","Background Task result"+ result);
			// Invokes the "doInBackground()" method of the class PlacesParseTask
			parseTask.execute(result);
		}

	}

	/** A class to parse the Google Places in JSON format */
	public class PlacesParseTask extends AsyncTask<String, Integer, List<HashMap<String,String>>> {

		public PlacesParseTask(LocationNearMeActivity locationNearMeActivity, LocationNearMeActivity locationNearMeActivity1, LocationNearMeActivity locationNearMeActivity2, Context context) {

		}

		// Invoked by execute() method of this object
		@SuppressLint("LongLogTag")
		@Override
		public List<HashMap<String,String>> doInBackground(String... jsonData) {

			// Stays null if anything escapes the parsing below, and onPostExecute treats null as
			// parsing failed.
			List<HashMap<String, String>> places = null;
 
			try{
				// Only the first string is read; any extra arguments are ignored.
				JSONObject jObject = new JSONObject(jsonData[0]);

				JSONArray jsonArray = null;

				try {
					// If "results" is missing, jsonArray stays null. length() then throws a
					// NullPointerException, and the outer catch turns it into a null return.
					jsonArray = jObject.getJSONArray("results");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				int count = jsonArray.length();

				List<HashMap<String, String>> placelist = new ArrayList<HashMap<String,String>>();
				HashMap<String, String> place = null;

				// Entries keep the order of the "results" array.
				for(int i=0; i<count; i++){
					try {
						JSONObject jsonObject = (JSONObject) jsonArray.get(i);
						place = new HashMap<String, String>();

						// Used when the field is absent or JSON null, since isNull is true for
						// both.
						String place_name = "-NA-";
						String vicinity="-NA-";

						try{
							// Extracting Place name, if available
							if(!jsonObject.isNull("name")){
								place_name = jsonObject.getString("name");
							}

							if(!jsonObject.isNull("vicinity")){
								vicinity = jsonObject.getString("vicinity");
							}

							// getString turns a JSON number into text, e.g. 12.9716 becomes
							// "12.9716", which is parsed back in onPostExecute.
							String lati = jsonObject.getJSONObject("geometry").getJSONObject("location")
									.getString("lat");
							String longi = jsonObject.getJSONObject("geometry").getJSONObject("location")
									.getString("lng");



							// The puts run only after both coordinates are read. A missing
							// geometry skips all four, yet the map is still added below.
							place.put("place_name", place_name);
							place.put("vicinity", vicinity);
							place.put("lat", lati);
							place.put("lng", longi);

						}catch (JSONException e) {
							e.printStackTrace();
						}

						placelist.add(place);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				places = placelist;



				Log.d("OneHowToGetCall_LocationNearMe","Background Task places" + places);

			}catch(Exception e){
				Log.d("OneHowToGetCall_LocationNearMe","Exception"+e.toString());
			}
			// Null if the input failed to parse. Otherwise a list, empty when "results" is an
			// empty array.
			return places;
		}

		// Executed after the complete execution of doInBackground() method
		@Override
		public void onPostExecute(List<HashMap<String,String>> list){ 

			// Clears all the existing markers
			googleMap.clear();

			// Parsing failed
			if (list == null) {
				return;
			}

			for(int i=0;i<list.size();i++){

				// Creating a marker
				MarkerOptions markerOptions = new MarkerOptions();

				// Getting a place from the places list
				HashMap<String, String> hmPlace = list.get(i);
				Log.d("TAG","Background Task hmPlace"+hmPlace);

				// Getting name
				String name = hmPlace.get("place_name");
				String vicinity = hmPlace.get("vicinity");

				// Getting latitude of the place
				double lat = Double.parseDouble(hmPlace.get("lat"));

				// Getting longitude of the place
				double lng = Double.parseDouble(hmPlace.get("lng"));

				LatLng latLng = new LatLng(lat, lng);

				// Setting the position for the marker
				markerOptions.position(latLng);

				// Setting the title for the marker
				String markerCont = name + " : " + vicinity;
				// When both fields fall back to their defaults, this reads "-NA- : -NA-".
				markerOptions.title(markerCont);

				// Placing a marker on the map
				googleMap.addMarker(markerOptions);
			}
		}
	}
}
