/*
 * Decides whether the recommended feed is on. An enabled experiment's own flag wins; otherwise the
 * current config's default applies.
 */
package mobi.garlavel.gallery.recommended

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.config.ConfigProvider

class RecommendedFeedCriterion @Inject constructor(
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper) {

    val isRecommendedFeedEnabled: Boolean get() {
        val recommendedFeed = appExperimentsHelper.recommendedFeed
        return if (recommendedFeed.isEnabled) {
            recommendedFeed.isRecommendedFeedEnabled
        } else {
            ConfigProvider.getCurrentConfig().recommendedByDefault
        }
    }

    /**
     * Read once at construction, unlike the flag above, which is evaluated again on each access.
     */
    val feedLimit: Int = appExperimentsHelper.recommendedFeed.feedLimit
}
