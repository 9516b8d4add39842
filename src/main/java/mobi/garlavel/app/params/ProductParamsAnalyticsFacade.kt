package mobi.garlavel.app.params

import co.`milavia`.app_settings.entities.RawAppSetting
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.app.settings.utils.variant

/**
 * Hands the active experiments and features to the crash and analytics trackers, so that every
 * report says which product parameters the app ran with.
 */
@Singleton
class ProductParamsAnalyticsFacade @Inject constructor() {

    fun setActivatedExperiments(experiments: Collection<RawAppSetting>) {
        AnalyticsWrapper.setUserProperty(
            EXPERIMENTS_KEY,
            experiments.joinToString(",") { "${it.name}:${it.variant}" }
        )
    }

    fun setActivatedFeatures(features: Collection<RawAppSetting>) {
        AnalyticsWrapper.setUserProperty(FEATURES_KEY, features.joinToString(",") { it.name })
    }

    private companion object {
        const val EXPERIMENTS_KEY = "experiments"
        const val FEATURES_KEY = "features"
    }
}
