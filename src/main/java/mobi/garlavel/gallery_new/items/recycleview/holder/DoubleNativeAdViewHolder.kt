package mobi.garlavel.gallery_new.items.recycleview.holder

import android.view.View
import android.view.ViewGroup
import com.common.interfaces.NativeAdRenderer
import mobi.garlavel.R
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.AdViewHolder
import mobi.garlavel.gallery.items.base.GalleryViewItem
import mobi.garlavel.gallery.items.recycleview.GalleryItemViewType

/**
 * The holder of a double native ad page; the ads placer binds both ads into its view: the first
 * into the primary container, the second into the secondary one.
 */
class DoubleNativeAdViewHolder(
    galleryViewItem: GalleryViewItem,
    itemView: View
) : NewGalleryItemViewHolder(galleryViewItem, itemView), AdViewHolder {

    override val adViewType: Int = GalleryItemViewType.NATIVE_AD

    override val nativeViewGroup: ViewGroup = itemView.findViewById(R.id.primaryNativeAdContainer)

    private val secondaryViewGroup: ViewGroup = itemView.findViewById(R.id.secondaryNativeAdContainer)

    /**
     * The renderer of the first ad; the placer sets it from the ad it binds here.
     */
    override lateinit var renderer: NativeAdRenderer<*>

    override var adContainerId: Int = -1

    override fun bind(action: (adContainer: ViewGroup, adView: View) -> Unit) {
        super<AdViewHolder>.bind { _, adView -> action(secondaryViewGroup, adView) }
    }
}
