package mobi.garlavel.forceupdate

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * What the force update popup does: reports that it was seen, and opens the store page of the new
 * version (the feature's url).
 */
class ForceUpdatePopupInteractions @Inject constructor(
    private val navigator: ForceUpdateNavigator,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val innerEventsTracker: InnerEventsTracker
) {

    fun onShow() {
        innerEventsTracker.trackForceUpdatePopupViewed()
    }

    fun onOpen() {
        innerEventsTracker.trackForceUpdatePopupTapped()
        navigator.navigateTo(appFeaturesHelper.forceUpdateParams.url)
    }
}
