/*
 * Decides whether the Explore menu item is enabled by combining a config flag, an Explore-two
 * criterion and an app feature flag, with the config flag gating the rest.
 */
package mobi.garlavel.main.menu.regular

import androidx.annotation.VisibleForTesting
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.config.Config
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.explore2.criterion.ExploreTwoCriterion

@Singleton
class ExploreMenuCriterion @VisibleForTesting constructor(
    private val config: Config,
    private val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val exploreTwoCriterion: ExploreTwoCriterion
) {

    /**
     * Injection uses this constructor, which captures the config current at construction; the
     * primary constructor lets tests pass their own.
     */
    @Inject
    constructor(
        appFeaturesHelper: GarlaVelAppFeaturesHelper,
        exploreTwoCriterion: ExploreTwoCriterion
    ) : this(ConfigProvider.getCurrentConfig(), appFeaturesHelper, exploreTwoCriterion)

    fun isExploreEnabled(): Boolean {
        // First match wins: config off gives false; config on with Explore-two enabled gives its
        // menu visibility and never reads the feature flag.
        return when {
            !config.isExploreEnabled -> false
            exploreTwoCriterion.isEnabled() -> exploreTwoCriterion.isMenuItemVisible()
            else -> garlaVelAppFeaturesHelper.exploreEnabled.isEnabled
        }
    }
}
