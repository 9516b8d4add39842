package mobi.garlavel.common.mobi.garlavel.studio.ad.analytics

import javax.inject.Inject

import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.common.mobi.garlavel.studio.ad.di.StudioAdRewardedFeatureScope

/**
 * Scoped to the feature component, so all injections within one component share this instance and
 * its tracker.
 */
@StudioAdRewardedFeatureScope
class StudioAdRewardedAnalytics @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) {

    /**
     * просмотр диалога
     *
     * */
    fun trackDialogViewed() {
        innerEventsTracker.trackContentPublishRewardingVideoPopupViewed()
    }

    /**
     *  нажатие НЕТ (на диалоге показа видео рекламы для открытия студии)
     * */
    fun trackCancelClicked() {
        innerEventsTracker.trackContentPublishRewardingVideoPopupNoTapped()
    }

    /**
     * нажатие на СМОТРЕТЬ (рекламу для открытия студии)
     * */
    fun trackShowAdButtonClicked() {
        innerEventsTracker.trackContentPublishRewardingVideoPopupVideoStartedTapped()
    }
}
