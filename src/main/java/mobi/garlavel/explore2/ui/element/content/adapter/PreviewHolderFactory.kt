/*
 * Creates a PreviewViewHolder for a given view and passes every holder the same item-click
 * callback, which receives a content id and position.
 */
package mobi.garlavel.explore2.ui.element.content.adapter

import android.view.View
import mobi.garlavel.explore2.ui.element.content.holder.PreviewViewHolder

internal class PreviewHolderFactory(
    private val onItemClick: (contentId: String, position: Int) -> Unit
) : (View) -> PreviewViewHolder {

    override fun invoke(view: View): PreviewViewHolder =
        PreviewViewHolder(
            view,
            onItemClick
        )
}
