/*
 * Fills a search-result row for a Tag: stores the data, shows it as title with a caption and mark
 * icon, and wires the click handler.
 */
package mobi.garlavel.search.tag

import android.graphics.drawable.Drawable
import android.view.View
import mobi.garlavel.rest.content.Tag
import mobi.garlavel.search.SearchItemHolder

class TagViewHolder(root: View) : SearchItemHolder<Tag>(root) {
    fun bind(
            data: Tag,
            clickListener: View.OnClickListener,
            tag: String,
            caption: String?,
            icon: Drawable
    ) {
        content = data
        // Puts the holder itself on the row View, so code given only the clicked View can get back
        // to this holder and its content.
        itemView.tag = this
        titleView.text = data.tag
        itemView.setOnClickListener(clickListener)
        setCaption(caption)
        setMark(icon)
    }
}
