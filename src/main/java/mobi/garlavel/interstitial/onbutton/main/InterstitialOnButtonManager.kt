package mobi.garlavel.interstitial.onbutton.main

import mobi.garlavel.gallery.adapter.GalleryAdapter
import mobi.garlavel.gallery.items.base.GalleryPagerController
import mobi.garlavel.gallery_new.adapter.NewGalleryAdapterItemsDelegate
import mobi.garlavel.rest.content.GarlaVel

/**
 * Puts the interstitial-on-button item into the feed as the user pages and shows the ad when the
 * item's button is clicked.
 */
interface InterstitialOnButtonManager {
    fun onInterstitialOnButtonItemClicked(
        adapter: GalleryAdapter,
        adapterItemsDelegate: NewGalleryAdapterItemsDelegate,
        feed: String?
    )

    fun onCentralPageChanged(
        adapter: GalleryAdapter,
        adapterItemsDelegate: NewGalleryAdapterItemsDelegate,
        previousPosition: Int,
        position: Int,
        pagerController: GalleryPagerController,
        feed: String?,
        nextContent: GarlaVel?,
        hasCurrent: Boolean,
        nearbyContents: ArrayList<GarlaVel>
    )

    fun addBottomPanelListener(listener: OnButtonBottomPanelListener)

    fun removeBottomPanelListener(listener: OnButtonBottomPanelListener)
}
