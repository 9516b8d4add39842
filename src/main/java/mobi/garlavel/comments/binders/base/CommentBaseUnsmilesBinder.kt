/*
 * Picks the active or inactive unsmile drawable for a comment row from the comment's unsmiled
 * flag. Both drawables come from the smile resources provider.
 */
package mobi.garlavel.comments.binders.base

import android.content.Context
import android.widget.ImageView
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.rest.content.Comment

/**
 * Draws a comment's unsmile button, active when the user unsmiled it.
 */
open class CommentBaseUnsmilesBinder(
    protected val context: Context,
    protected val resourceManager: CommentsResourceManager,
    protected val smileResourcesProvider: SmileResourcesProvider
) {

    open fun bindUnsmiles(unsmilesImageView: ImageView, comment: Comment) {
        // Only the image is set here. The enabled state is left to callers, as MyCommentBinder
        // does while a smile request runs.
        unsmilesImageView.setImageResource(
            if (comment.is_unsmiled) smileResourcesProvider.unsmileActiveDrawableRes() else smileResourcesProvider.unsmileInactiveDrawableRes()
        )
    }
}
