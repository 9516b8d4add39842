package mobi.garlavel.gallery_new.items.recycleview

import androidx.recyclerview.widget.RecyclerView

/**
 * Adds the gallery list's item decorations for the feed mode.
 */
interface GalleryItemDecorator {

    fun decorate(recyclerView: RecyclerView)
}
