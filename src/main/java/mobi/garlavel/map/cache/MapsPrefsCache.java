package mobi.garlavel.map.cache;

import javax.inject.Inject;

import mobi.garlavel.app.prefs.Prefs;

/**
 * The user's own switch for sending their location (privacy settings, map intro).
 */
public class MapsPrefsCache {

	private final Prefs prefs;

	@Inject
	public MapsPrefsCache(Prefs prefs) {
		this.prefs = prefs;
	}

	public boolean isLocationSendingEnabled() {
		return prefs.getBoolean(Prefs.LOCATION_SENDING_ENABLED, false);
	}

	public void setLocationSendingEnabled(boolean enabled) {
		prefs.putBoolean(Prefs.LOCATION_SENDING_ENABLED, enabled);
	}
}
