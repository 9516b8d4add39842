package mobi.garlavel.gallery.items.elements.trandingcomments

import javax.inject.Inject
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.util.GarlaVelUtils

/**
 * Shows a trending comment: its author, text and smiles. A tap on the row goes to
 * onCommentClicked, which the element sets.
 */
class TrendingCommentsCommentBinder @Inject constructor() : ViewBinder<TrendingCommentViewHolder, Comment> {

    var onCommentClicked: ((Comment) -> Unit)? = null

    override fun bindData(viewHolder: TrendingCommentViewHolder, data: Comment) {
        viewHolder.nick.text = data.user?.nick.orEmpty()
        viewHolder.text.text = data.text.orEmpty()
        viewHolder.smiles.text = GarlaVelUtils.numberShortyConvert(data.num?.smiles ?: 0)
        viewHolder.view.setOnClickListener { onCommentClicked?.invoke(data) }
    }

    override fun unbindData(viewHolder: TrendingCommentViewHolder) {
        viewHolder.view.setOnClickListener(null)
    }
}
