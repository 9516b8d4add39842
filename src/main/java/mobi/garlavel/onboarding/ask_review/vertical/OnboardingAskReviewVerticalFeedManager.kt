/*
 * Places the question as an adapter item in the vertical feed. Feed updates insert it once at the
 * experiment's position and remember the item and the latest delegate. A click then finds the
 * item's current position through that delegate and removes it.
 */
package mobi.garlavel.onboarding.ask_review.vertical

import mobi.garlavel.gallery.adapter.GalleryAdapter
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItemOnboardingAskReview
import mobi.garlavel.gallery.items.base.GalleryPagerController
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewExperimentManager
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewManager

/**
 * In the vertical feed the question is an item of the feed, put in at the experiment's position
 * once the feed is long enough, and taken out once it is answered.
 */
class OnboardingAskReviewVerticalFeedManager(
    private val experimentManager: OnboardingAskReviewExperimentManager
) : OnboardingAskReviewManager {

    private var askReviewItem: GalleryAdapterItemOnboardingAskReview? = null
    private var adapterItemDelegate: AdapterItemDelegate? = null

    override fun onFeedUpdated(adapter: GalleryAdapter?, adapterItemDelegate: AdapterItemDelegate) {
        // Saved before the early returns, so a later click can locate the item even when nothing
        // is inserted on this update.
        this.adapterItemDelegate = adapterItemDelegate
        // A remembered item blocks a second insert until a click removes it.
        if (adapter == null || askReviewItem != null || experimentManager.isOnboardingAskReviewGetAnswer()) {
            return
        }
        val position = experimentManager.showAtPostition.toInt()
        // The range includes count, which appends. For example, with 4 items, position 4 goes last
        // and position 5 waits for a longer feed.
        if (position in 0..adapter.count) {
            val item = GalleryAdapterItemOnboardingAskReview()
            adapter.insertItem(position, item)
            askReviewItem = item
        }
    }

    override fun onCentralPageChanged(
        adapter: GalleryAdapter?,
        adapterItemDelegate: AdapterItemDelegate,
        position: Int,
        pagerController: GalleryPagerController?
    ) {
    }

    override fun onOnboardingAskReviewItemClicked(adapter: GalleryAdapter?) {
        val item = askReviewItem ?: return
        adapter ?: return
        val position = adapterItemDelegate?.getPositionByItemId(item.id) ?: return
        // A negative position leaves both the item and the reference in place.
        if (position >= 0) {
            adapter.removeAt(position)
            askReviewItem = null
        }
    }
}
