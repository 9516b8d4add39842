/*
 * Shows the blocked-content description while a blocked item is attached and hides it again on
 * detach.
 */
package mobi.garlavel.gallery_new.items.blur.blocked

import android.view.View
import androidx.core.view.isGone
import javax.inject.Inject
import mobi.garlavel.gallery_new.items.blur.NewBlurItemController

class NewBlockedBlurItemController @Inject constructor() : NewBlurItemController {

    private var viewHolder: NewBlockedItemViewHolder? = null

    override fun attach(view: View) {
        NewBlockedItemViewHolder(view)
            .apply {
                blockedContentDescription.isGone = false
            }.also {
                viewHolder = it
            }
    }

    /**
     * Hides the text and removes the holder's layout behavior before dropping the reference.
     */
    override fun detach() {
        viewHolder?.blockedContentDescription?.isGone = true
        viewHolder?.dispose()
        viewHolder = null
    }
}
