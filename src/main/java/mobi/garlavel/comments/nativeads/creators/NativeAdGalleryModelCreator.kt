/*
 * Makes the gallery list's ad item, a GalleryAdapterAdItem given the ad's index among the placed
 * ads.
 */
package mobi.garlavel.comments.nativeads.creators

import mobi.garlavel.gallery.adapter.data.GalleryAdapterAdItem
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem

class NativeAdGalleryModelCreator : NativeAdModelCreator<GalleryAdapterItem> {

    override fun createNativeAdModel(adPosition: Int): GalleryAdapterItem = GalleryAdapterAdItem(adPosition)
}
