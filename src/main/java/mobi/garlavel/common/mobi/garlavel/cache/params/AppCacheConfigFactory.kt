/*
 * Picks the AppCacheConfig implementation at call time. The app cache params experiment is checked
 * first, then the vertical barrel feed, then vertical feed v2, with the default config as the
 * fallback. The features helper and both feed criteria are Dagger Lazy, so each is resolved only
 * when its branch is reached.
 */
package mobi.garlavel.common.mobi.garlavel.cache.params

import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.common.mobi.garlavel.cache.params.impl.DefaultAppCacheConfig
import mobi.garlavel.common.mobi.garlavel.cache.params.impl.ExperimentAppCacheConfig
import mobi.garlavel.common.mobi.garlavel.cache.params.impl.VerticalFeedAppCacheConfig
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

class AppCacheConfigFactory @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper,
    private val featuresHelper: Lazy<GarlaVelAppFeaturesHelper>,
    private val feedCriterion: Lazy<VerticalFeedCriterion>,
    private val verticalFeedBarrelCriterion: Lazy<VerticalFeedBarrelCriterion>
) {

    /**
     * Example: with the experiment off and the barrel feed on, the v2 criterion is never resolved
     * and a VerticalFeedAppCacheConfig is returned.
     */
    fun create(): AppCacheConfig = if (experimentsHelper.appCacheParamsExperiment.isExpEnabled()) {
        ExperimentAppCacheConfig(experimentsHelper)
    } else if (verticalFeedBarrelCriterion.get().isVerticalBarrelFeedEnabled) {
        VerticalFeedAppCacheConfig(featuresHelper.get())
    } else if (feedCriterion.get().isVerticalFeedV2Enabled) {
        VerticalFeedAppCacheConfig(featuresHelper.get())
    } else {
        DefaultAppCacheConfig(featuresHelper.get())
    }
}
