/*
 * Reports from experiment flags whether the vertical feed is on. Either the first or the second
 * version flag turns it on, but an enabled barrel feed experiment switches off both results.
 */
package mobi.garlavel.gallery.vertical

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

@Singleton
open class VerticalFeedCriterion @Inject constructor(
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : Criterion {

    private fun isVerticalFeedV1Enabled() = appExperimentsHelper.verticalFeed.isVerticalFeedEnabled

    /**
     * Example: with V1 true, V2 false and barrel false, the result is true; turning barrel on
     * makes it false whatever V1 and V2 say.
     */
    open val isVerticalFeedEnabled get() =
            (isVerticalFeedV1Enabled() || isVerticalFeedV2Enabled)
                    && !appExperimentsHelper.verticalFeedBarrel.isFeedEnabled

    open val isVerticalFeedV2Enabled get() =
            appExperimentsHelper.verticalFeedV2.isVerticalFeedV2Enabled
                    && !appExperimentsHelper.verticalFeedBarrel.isFeedEnabled
}
