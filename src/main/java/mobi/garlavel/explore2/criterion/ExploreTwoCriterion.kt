package mobi.garlavel.explore2.criterion

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.model.Criterion

/**
 * Whether the new explore (explore 2.0) replaces the old one, and how it is reached.
 */
class ExploreTwoCriterion @Inject constructor(
    private val featuresHelper: GarlaVelAppFeaturesHelper,
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) : Criterion {

    fun isEnabled(): Boolean = featuresHelper.exploreTwoEnabled.isEnabled

    /**
     * The menu shows the new explore only while it is enabled and the experiment puts it there.
     */
    fun isMenuItemVisible(): Boolean = isEnabled() && experimentsHelper.exploreTwoExperiment.isMenuItemVisible

    val searchEnabled: Boolean
        get() = isEnabled()
}
