/*
 * Routes a view type to a sub-factory by checks taken top to bottom, and the first match wins.
 * Content types go to the content factory, and a contiguous range goes to the extra elements
 * factory. NATIVE_AD goes to one of two ad holders. Everything else, unknown types included, goes
 * to the extra factory.
 */
package mobi.garlavel.gallery_new.items.recycleview.factory.holder

import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.ads.double_native.DoubleNativeConfig
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.items.recycleview.GalleryItemViewType
import mobi.garlavel.gallery.items.recycleview.GalleryViewTypeUtils
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder

/**
 * Picks the holder factory for a view type: content, extra elements (300 to 317), native ads
 * (single or double, by the double native experiment) and the other extra items.
 */
@GalleryScope
class NewGalleryItemHolderFactory @Inject constructor(
    private val garlaVelViewHolderFactory: NewGarlaVelViewHolderFactory,
    private val viewHolderFactory: NewViewHolderFactory,
    private val extraViewHolderFactory: NewExtraViewHolderFactory,
    private val extraElementsViewHolderFactory: NewExtraElementsViewHolderFactory,
    private val doubleNativeConfig: DoubleNativeConfig
) {

    fun createHolder(viewType: Int, parent: ViewGroup): NewGalleryItemViewHolder = when {
        viewType == GalleryItemViewType.POSTER_CONTENT ||
            viewType == GalleryItemViewType.GIF_CONTENT ||
            viewType == GalleryItemViewType.YOUTUBE_VIDEO_CONTENT ||
            GalleryViewTypeUtils.isVideo(viewType) -> garlaVelViewHolderFactory.createHolder(viewType, parent)
        // The range is inclusive and relies on the constants' numeric order. An element type only
        // reaches the elements factory if its value lies between these two constants.
        viewType in GalleryItemViewType.ELEMENTS_EMAIL_VERIFICATION..GalleryItemViewType.ELEMENT_SHOP_WHEEL_FORTUNE ->
            extraElementsViewHolderFactory.createHolder(viewType, parent)
        // The experiment flag is read at each holder creation, so holders created after it changes
        // use the other ad holder.
        viewType == GalleryItemViewType.NATIVE_AD -> if (doubleNativeConfig.isDoubleNativeEnabled) {
            viewHolderFactory.createDoubleNativeAdHolder(parent)
        } else {
            viewHolderFactory.createNativeAdHolder(parent)
        }
        else -> extraViewHolderFactory.createHolder(viewType, parent)
    }
}
