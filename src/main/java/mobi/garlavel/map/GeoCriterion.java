package mobi.garlavel.map;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import mobi.garlavel.app.features.FeatureName;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting;
import mobi.garlavel.location.LocationManager;
import mobi.garlavel.map.cache.MapsPrefsCache;

/**
 * Whether the map and the location features are on: the map feature switch (map_feature), the
 * location sending switch (android_location_send), the user's own switch, the location permission
 * and the phone's location setting.
 */
public class GeoCriterion {

	/**
	 * How often the location is sent while sending is on.
	 */
	private static final long LOCATION_SEND_INTERVAL_IN_SECONDS = 300L;

	private final MapsPrefsCache mapsPrefsCache;
	private final Context context;
	private final GarlaVelAppFeaturesHelper featuresHelper;
	private final LocationManager locationManager;

	@Inject
	public GeoCriterion(MapsPrefsCache mapsPrefsCache, Context context, GarlaVelAppFeaturesHelper featuresHelper,
						LocationManager locationManager) {
		this.mapsPrefsCache = mapsPrefsCache;
		this.context = context;
		this.featuresHelper = featuresHelper;
		this.locationManager = locationManager;
	}

	public boolean isGeoFeaturesEnabled() {
		return isFeatureEnabled(FeatureName.MAP_FEATURE);
	}

	public boolean hasGeoPermission() {
		return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
	}

	public boolean isLocationEnabledOnPhone() {
		return locationManager.isLocationEnabled();
	}

	/**
	 * The user's own switch in the settings.
	 */
	public boolean isLocationEnabledFromSettings() {
		return mapsPrefsCache.isLocationSendingEnabled();
	}

	public boolean isSendingLocationEnabled() {
		return isGeoFeaturesEnabled()
				&& isFeatureEnabled(FeatureName.SEND_LOCATION)
				&& isLocationEnabledFromSettings()
				&& hasGeoPermission();
	}

	public long getLocationSendIntervalInSeconds() {
		return LOCATION_SEND_INTERVAL_IN_SECONDS;
	}

	/**
	 * The location permission can be asked for at run time from Android 6 on; before that it comes
	 * with the installed app or not at all.
	 */
	public boolean canShowGeoPermission(Activity activity) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	/**
	 * The map shows its stub (asking for the permission or the phone's location) while either is
	 * missing.
	 */
	public boolean shouldShowRequestGeoStub(Activity activity) {
		return !hasGeoPermission() || !isLocationEnabledOnPhone();
	}

	private boolean isFeatureEnabled(String featureName) {
		GarlaVelTypedAppSetting setting = featuresHelper.getSettings().get(featureName);
		return setting != null && setting.isEnabled();
	}
}
