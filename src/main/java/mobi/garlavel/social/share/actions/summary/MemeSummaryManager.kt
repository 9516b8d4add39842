package mobi.garlavel.social.share.actions.summary

import javax.inject.Inject
import mobi.garlavel.gallery_new.slidingpanels.TopSlidePanelPresenter
import mobi.garlavel.rest.content.GarlaVel

/**
 * Opens the statistics of the content on screen: the gallery's top panel, which shows the summary
 * of the current content.
 */
class MemeSummaryManager @Inject constructor(
    private val topSlidePanelPresenter: TopSlidePanelPresenter
) {

    @Suppress("UNUSED_PARAMETER")
    fun openSummary(content: GarlaVel) {
        topSlidePanelPresenter.expandPanel()
    }
}
