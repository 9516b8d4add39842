/*
 * A small preview tile of a content element. bind loads the non-large thumb and sets a click
 * listener that reports the content id and position, and unbind clears that listener.
 */
package mobi.garlavel.explore2.ui.element.content.holder

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import mobi.garlavel.R
import mobi.garlavel.explore2.adapterdelegates.base.BaseViewHolder
import mobi.garlavel.explore2.ui.element.content.ContentTailItem

/**
 * A small tile of a content element: the content's thumb; a tap opens the content.
 */
class PreviewViewHolder(
    view: View,
    private val onItemClick: (contentId: String, position: Int) -> Unit
) : BaseViewHolder<ContentTailItem>(view) {

    private val thumbView: ImageView = view.findViewById(R.id.ivExploreTwoContentThumb)

    override fun bind(item: ContentTailItem) {
        Glide.with(itemView.context)
            .load(item.content.getThumbUrl(false))
            .into(thumbView)
        // The click reports the item's stored position in the element, not the adapter position.
        itemView.setOnClickListener { onItemClick(item.content.id, item.position) }
    }

    override fun unbind() {
        itemView.setOnClickListener(null)
    }
}
