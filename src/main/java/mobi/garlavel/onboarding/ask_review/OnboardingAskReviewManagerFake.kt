/*
 * Implements the ask-review manager with bodies that do nothing, so feed updates, page changes and
 * item clicks leave the adapter, delegate and pager untouched and no question is ever added.
 */
package mobi.garlavel.onboarding.ask_review

import mobi.garlavel.gallery.adapter.GalleryAdapter
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.items.base.GalleryPagerController

/**
 * The question is not asked: every call does nothing.
 */
class OnboardingAskReviewManagerFake : OnboardingAskReviewManager {

    override fun onFeedUpdated(adapter: GalleryAdapter?, adapterItemDelegate: AdapterItemDelegate) {
    }

    override fun onCentralPageChanged(
        adapter: GalleryAdapter?,
        adapterItemDelegate: AdapterItemDelegate,
        position: Int,
        pagerController: GalleryPagerController?
    ) {
    }

    override fun onOnboardingAskReviewItemClicked(adapter: GalleryAdapter?) {
    }
}
