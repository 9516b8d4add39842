/*
 * Caps a content container's height so that it fits inside the RecyclerView that holds its item
 * view, once the header and bottom space are taken off.
 */
package mobi.garlavel.gallery_new.items.controllers.utils

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

object VideoContentViewUtils {

    /**
     * Set maxHeight to ConstraintLayout relative to the parent container
     */
    @JvmStatic
    fun setConstraintMaxHeight(contentContainerView: View?, itemView: View?, headerHeight: Int, bottomHeight: Int) {
        // Returns without change if the item has no RecyclerView parent or the container isn't
        // laid out in a ConstraintLayout.
        val container = itemView?.parent as? RecyclerView ?: return
        val layoutManager = contentContainerView?.layoutParams as? ConstraintLayout.LayoutParams ?: return
        // For example, a 1000 px RecyclerView with a 120 px header and 80 px bottom gives a cap of
        // 800 px.
        val maxHeight = container.measuredHeight - headerHeight - bottomHeight

        layoutManager.matchConstraintMaxHeight = maxHeight
    }
}
