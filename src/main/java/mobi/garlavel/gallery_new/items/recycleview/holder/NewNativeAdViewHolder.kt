package mobi.garlavel.gallery_new.items.recycleview.holder

import android.view.View
import android.view.ViewGroup
import com.common.interfaces.NativeAdRenderer
import mobi.garlavel.R
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.AdViewHolder
import mobi.garlavel.gallery.items.base.GalleryViewItem
import mobi.garlavel.gallery.items.recycleview.GalleryItemViewType

/**
 * The holder of a single native ad page; the ads placer binds the ad into its nativeAdContainer.
 */
class NewNativeAdViewHolder(
    galleryViewItem: GalleryViewItem,
    itemView: View
) : NewGalleryItemViewHolder(galleryViewItem, itemView), AdViewHolder {

    override val adViewType: Int = GalleryItemViewType.NATIVE_AD

    override val nativeViewGroup: ViewGroup = itemView.findViewById(R.id.nativeAdContainer)

    /**
     * The renderer of the ad; the placer sets it from the ad it binds here.
     */
    override lateinit var renderer: NativeAdRenderer<*>

    override var adContainerId: Int = -1
}
