package mobi.garlavel.locationpopup

import io.reactivex.Single

import javax.inject.Inject

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.popup.PopupCriterion

/**
 * The location permission popup runs in the location banner experiment (which then takes the place
 * of the gallery's own location request): it shows, once a session, while the map features are on
 * and the app has no location permission.
 */
class LocationPermissionPopupCriterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper,
    private val geoCriterion: GeoCriterion,
    private val sessionManager: LocationPopupSessionManager
) : PopupCriterion {

    fun isExperimentEnabled(): Boolean = experimentsHelper.locationBanner.isEnabled

    override fun canShowPopup(): Single<Boolean> = Single.fromCallable {
        isExperimentEnabled() &&
            !sessionManager.wasShownInSession &&
            geoCriterion.isGeoFeaturesEnabled &&
            !geoCriterion.hasGeoPermission()
    }
}
