/*
 * Holds the three text views of a trending comment row, found by id through bindView delegates;
 * TrendingCommentsCommentBinder fills them.
 */
package mobi.garlavel.gallery.items.elements.trandingcomments

import android.view.View
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder

/**
 * One row of the trending comments element (R.layout.element_trending_comment_item).
 */
class TrendingCommentViewHolder(view: View) : NewBaseControllerViewHolder(view) {

    val nick: TextView by bindView(R.id.trendingCommentNick)
    val text: TextView by bindView(R.id.trendingCommentText)
    /**
     * Shows the smile count in its short number form.
     */
    val smiles: TextView by bindView(R.id.trendingCommentSmiles)
}
