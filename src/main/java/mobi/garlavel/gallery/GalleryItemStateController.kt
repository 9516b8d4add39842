/*
 * Stores the zoomed and frozen flags of a gallery item and mirrors them onto whichever holder is
 * current. A newly attached holder gets the stored flags at once, and detach keeps the flags for
 * the next holder.
 */
package mobi.garlavel.gallery

import co.`milavia`.bricks.Assert
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.items.base.GalleryItemHolder

@FragmentScope
class GalleryItemStateController @Inject constructor() {

    private var holder: GalleryItemHolder? = null

    /**
     * The incoming holder receives the stored flags before it replaces the old one; null only
     * clears the reference.
     */
    private fun setHolder(value: GalleryItemHolder?) {
        value?.run {
            setZoom(zoomed)
            setFrozen(frozen)
        }

        holder = value
    }

    var zoomed = false
        set(value) {
            // Setting an equal value is ignored, so the holder is never called twice for the same
            // state, and the field is stored after the holder call.
            if (field != value) {
                Assert.assertNotNull("current holder can't be null", holder)
                holder?.setZoom(value)
                field = value
            }
        }

    var frozen = false
        set(value) {
            if (field != value) {
                Assert.assertNotNull("current holder can't be null", holder)
                holder?.setFrozen(value)
                field = value
            }
        }

    fun detach() {
        setHolder(null)
    }

    fun onHolderChanged(holder: GalleryItemHolder) {
        setHolder(holder)
    }
}
