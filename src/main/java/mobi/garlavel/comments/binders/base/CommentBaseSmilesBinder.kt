/*
 * Sets the smile icon, its enabled state and the counter's text and color from the comment's
 * smiled flag and smile count. All drawables and colors come from the smile resources provider,
 * which decides what the active and inactive looks are.
 */
package mobi.garlavel.comments.binders.base

import android.content.Context
import androidx.core.content.ContextCompat
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.util.GarlaVelUtils

/**
 * Draws a comment's smile button and counter: active when the user smiled it. The user cannot
 * smile their own comment, so its button is disabled.
 */
open class CommentBaseSmilesBinder(
    protected val context: Context,
    protected val resourceManager: CommentsResourceManager,
    protected val smileResourcesProvider: SmileResourcesProvider
) {

    open fun bindSmiles(viewHolder: BaseCommentHolder<*, *>, comment: Comment, isOwnComment: Boolean) {
        val smiled = comment.is_smiled
        viewHolder.smileView.setImageResource(
            if (smiled) smileResourcesProvider.smileActiveDrawableRes() else smileResourcesProvider.smileInactiveDrawableRes()
        )
        // Own comments disable the button but still show the smiled state and the count.
        viewHolder.smileView.isEnabled = !isOwnComment
        val smiles = comment.num?.smiles ?: 0
        // A zero or missing count shows empty text rather than 0. Larger counts go through the
        // short number format.
        viewHolder.smileCounterTextView.text = if (smiles > 0) GarlaVelUtils.numberShortyConvert(smiles.toLong()) else ""
        // The counter color follows the same smiled flag as the icon, so both switch together.
        viewHolder.smileCounterTextView.setTextColor(ContextCompat.getColor(context,
            if (smiled) smileResourcesProvider.smileActiveTextColor() else smileResourcesProvider.smileInactiveTextColor()))
    }
}
