package mobi.garlavel.gallery_new.items.recycleview.holder

import android.view.View
import mobi.garlavel.gallery.items.base.GalleryViewItem

/**
 * The holder of a double native ad page; the ads placer binds both ads into its view.
 */
class DoubleNativeAdViewHolder(
    galleryViewItem: GalleryViewItem,
    itemView: View
) : NewGalleryItemViewHolder(galleryViewItem, itemView)
