/*
 * Binds the blocked-content description view and gives it a BlurLayoutBehavior while the holder is
 * alive.
 */
package mobi.garlavel.gallery_new.items.blur.blocked

import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.gallery.items.blur.BlurLayoutBehavior

class NewBlockedItemViewHolder(override val view: View) : DisposableViewHolder {
    val blockedContentDescription: TextView by bindView(R.id.blockedContentDescription)

    /**
     * The behavior is only set when the view sits in a CoordinatorLayout; other parents are left
     * unchanged.
     */
    init {
        (blockedContentDescription.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
            behavior = BlurLayoutBehavior()
        }
    }

    /**
     * Clears the behavior set in init so the view does not keep it after detach.
     */
    override fun dispose() {
        (blockedContentDescription.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
            behavior = null
        }
    }
}
