/*
 * Enables the WhatsApp share icon only when its experiment is on and the vertical barrel feed is
 * enabled, with the result computed once per instance.
 */
package mobi.garlavel.common.mobi.garlavel.gallery.ab

import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.util.kotlin.fastLazy

@Reusable
class ChangeShareIconCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val barrelFeedCriterion: VerticalFeedBarrelCriterion
) {

    /**
     * Evaluated on first access and then cached, so later changes to the experiment or the feed
     * are not seen by this instance.
     */
    private val whatsappShareIconEnabled by fastLazy {
        appExperimentsHelper.changeShareIcon.isChangeShareIconEnabled() &&
                barrelFeedCriterion.isVerticalBarrelFeedEnabled
    }

    fun isWhatsappShareIcon(): Boolean = whatsappShareIconEnabled
}
