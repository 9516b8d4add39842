/*
 * Decides whether to offer the location permission request, and launches that request. The check
 * runs ordered gates. The popup experiment or a missing second-launch marker blocks it. A
 * long-unused app only needs the permission to be missing. Otherwise the intro must have been
 * shown, but neither the intro nor the classify screen may have appeared this UI session.
 * onPopupShown stores a persistent marker that blocks later offers. requestGeoPermission logs a
 * view event and opens PermissionActivity for a result.
 */
package mobi.garlavel.gallery.permissions.geo

import android.Manifest
import android.app.Activity
import android.content.Intent
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.tutorials.intro.IntroManager
import mobi.garlavel.locationpopup.LocationPermissionPopupCriterion
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.permission.PermissionActivity
import mobi.garlavel.terms.model.UserUISessionStorage

@ActivityScope
class GeoPermissionPopupManager @Inject constructor(
        private val geoCriterion: GeoCriterion,
        private val innerEventsTracker: InnerEventsTracker,
        private val prefs: Prefs,
        private val locationPermissionPopupCriterion: LocationPermissionPopupCriterion,
        private val userUISessionStorage: UserUISessionStorage,
        private val introManager: IntroManager) {

    fun requestGeoPermission(activity: Activity, requestCode: Int) {
        innerEventsTracker.trackMapGeoPermissionViewed()
        val intent = Intent(activity, PermissionActivity::class.java)
        intent.putExtra("intent.permission", Manifest.permission.ACCESS_FINE_LOCATION)
        activity.startActivityForResult(intent, requestCode)
    }

    fun shouldShowPermissionRequestPopup(): Boolean {
        if (locationPermissionPopupCriterion.isExperimentEnabled() || !prefs.has("pref.second_launch")) {
            return false
        }
        // This gate comes before the intro, session and marker gates, so a long-unused app can be
        // offered the request again even after onPopupShown.
        if (prefs.getBoolean("pref.app_long_time_unused", false)) {
            return !geoCriterion.hasGeoPermission()
        }
        if (!introManager.introWasShown()) {
            return false
        }
        if (userUISessionStorage.get("intro.shown", false)) {
            return false
        }
        if (userUISessionStorage.get("classify.shown", false)) {
            return false
        }
        return if (prefs.has(POPUP_SHOWN_ON_VERSION)) {
            false
        } else {
            !geoCriterion.hasGeoPermission()
        }
    }

    fun onPopupShown() {
        // Only the key's presence is checked above; the stored number is not read there.
        prefs.putInt(POPUP_SHOWN_ON_VERSION, 1161501)
    }

    companion object {
        const val POPUP_SHOWN_ON_VERSION = "mobi.garlavel.gallery.permissions.geo.GeoPermissionPopupManager.POPUP_SHOWN_ON_VERSION"
        const val PERMISSION_REQUEST_CODE = 8524
    }
}
