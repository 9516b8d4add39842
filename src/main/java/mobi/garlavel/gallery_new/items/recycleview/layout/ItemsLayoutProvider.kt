/*
 * Declares one layout resource id per gallery item kind; PagerItemsLayoutProvider fills every slot
 * with the horizontal pager's layouts.
 */
package mobi.garlavel.gallery_new.items.recycleview.layout

import androidx.annotation.LayoutRes

/**
 * The item layouts of one kind of gallery feed.
 */
interface ItemsLayoutProvider {
    @get:LayoutRes
    val videoLayout: Int

    @get:LayoutRes
    val avVideoLayout: Int

    @get:LayoutRes
    val posterLayout: Int

    @get:LayoutRes
    val oldGifLayout: Int

    @get:LayoutRes
    val youTubeLayout: Int

    @get:LayoutRes
    val nativeAdLayout: Int

    @get:LayoutRes
    val doubleNativeAdLayout: Int
}
