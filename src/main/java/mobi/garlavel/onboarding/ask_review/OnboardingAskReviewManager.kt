package mobi.garlavel.onboarding.ask_review

import mobi.garlavel.gallery.adapter.GalleryAdapter
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.items.base.GalleryPagerController

/**
 * Asks a new user in the featured feed whether they like the app: the question shows at the
 * experiment's position in the feed, once, until it is answered.
 */
interface OnboardingAskReviewManager {

    fun onFeedUpdated(adapter: GalleryAdapter?, adapterItemDelegate: AdapterItemDelegate)

    fun onCentralPageChanged(
        adapter: GalleryAdapter?,
        adapterItemDelegate: AdapterItemDelegate,
        position: Int,
        pagerController: GalleryPagerController?
    )

    fun onOnboardingAskReviewItemClicked(adapter: GalleryAdapter?)
}
