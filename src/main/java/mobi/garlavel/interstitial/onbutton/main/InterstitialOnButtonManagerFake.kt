/*
 * Fulfils InterstitialOnButtonManager with no effect. Clicks on the item and page changes leave
 * the adapter, the delegate and the pager untouched, and bottom panel listeners are neither stored
 * nor called.
 */
package mobi.garlavel.interstitial.onbutton.main

import mobi.garlavel.gallery.adapter.GalleryAdapter
import mobi.garlavel.gallery.items.base.GalleryPagerController
import mobi.garlavel.gallery_new.adapter.NewGalleryAdapterItemsDelegate
import mobi.garlavel.rest.content.GarlaVel

/**
 * The interstitial-on-button item is off: the feed is left as it is.
 */
class InterstitialOnButtonManagerFake : InterstitialOnButtonManager {

    override fun onInterstitialOnButtonItemClicked(
        adapter: GalleryAdapter,
        adapterItemsDelegate: NewGalleryAdapterItemsDelegate,
        feed: String?
    ) {
        // do nothing
    }

    /**
     * Every paging argument is ignored, so the item is never inserted while the user pages.
     */
    override fun onCentralPageChanged(
        adapter: GalleryAdapter,
        adapterItemsDelegate: NewGalleryAdapterItemsDelegate,
        previousPosition: Int,
        position: Int,
        pagerController: GalleryPagerController,
        feed: String?,
        nextContent: GarlaVel?,
        hasCurrent: Boolean,
        nearbyContents: ArrayList<GarlaVel>
    ) {
        // do nothing
    }

    /**
     * Listeners added here are not kept, so removeBottomPanelListener has nothing to remove and
     * the order of add and remove calls has no effect.
     */
    override fun addBottomPanelListener(listener: OnButtonBottomPanelListener) {
        // do nothing
    }

    override fun removeBottomPanelListener(listener: OnButtonBottomPanelListener) {
        // do nothing
    }
}
