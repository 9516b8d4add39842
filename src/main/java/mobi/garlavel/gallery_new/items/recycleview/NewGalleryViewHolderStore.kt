/*
 * Holds the set of currently attached gallery item view holders, which
 * NewGalleryHoldersAttachController adds and deletes. The ArraySet ignores duplicate adds, and
 * every lookup scans all holders in turn. The iterator operator lets callers loop over the store
 * with for.
 */
package mobi.garlavel.gallery_new.items.recycleview

import androidx.collection.ArraySet

import javax.inject.Inject

import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.items.base.GalleryItemHolder
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder

@GalleryScope
class NewGalleryViewHolderStore @Inject constructor() {

    private val mGalleryItemViewHolderMap = ArraySet<NewGalleryItemViewHolder>()

    fun getVisibleHolders(): List<GalleryItemHolder> {
        // Builds a new list on each call, holding only the holders whose isAppeared is true.
        return mGalleryItemViewHolderMap.filterTo(mutableListOf()) { holder -> holder.isAppeared() }
    }

    fun add(holder: NewGalleryItemViewHolder) {
        mGalleryItemViewHolderMap.add(holder)
    }

    fun delete(holder: NewGalleryItemViewHolder) {
        mGalleryItemViewHolderMap.remove(holder)
    }

    fun destroy() {
        mGalleryItemViewHolderMap.clear()
    }

    fun getItemByPosition(position: Int): GalleryItemHolder? {
        for (holder in mGalleryItemViewHolderMap) {
            // Matches on adapterPosition. The first match in set order wins, and null means no
            // stored holder has that position.
            if (holder.adapterPosition == position) {
                return holder
            }
        }
        return null
    }

    /**
     * Gives the item ids joined with ", ", which appear in the too-many-holders soft assert
     * message.
     */
    fun getReport() = mGalleryItemViewHolderMap.joinToString(transform = { holder -> holder.getGalleryItemId().toString() })

    operator fun iterator(): Iterator<NewGalleryItemViewHolder> {
        return mGalleryItemViewHolderMap.iterator()
    }

    fun size(): Int = mGalleryItemViewHolderMap.size
}
