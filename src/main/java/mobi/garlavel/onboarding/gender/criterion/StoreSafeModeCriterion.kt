package mobi.garlavel.onboarding.gender.criterion

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.model.Criterion

/**
 * The store-safe mode (switched by the backend feature) hides what a store review should not see.
 */
class StoreSafeModeCriterion(
    private val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
) : Criterion {

    val isSafeModeEnabled: Boolean
        get() = garlaVelAppFeaturesHelper.storeSafeModeAndroid.isEnabled
}
