package mobi.garlavel.inappupdate.criterion

import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.model.Criterion

@Reusable
class InAppUpdatesCriterion @Inject constructor(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : Criterion {

    /**
     * Follows the in_app_updates_android feature, read from the helper's settings at each call. While
     * the helper holds no setting of that name, in-app updates stay off.
     */
    fun isInAppUpdatesEnabled(): Boolean =
        appFeaturesHelper.settings[FeatureName.IN_APP_UPDATES]?.isEnabled == true
}
