/*
 * Picks the foreground overlay of a comment row by extending the common foreground binder. Fade
 * and commenting states are delegated to the parent, and otherwise an opened comment gets a
 * highlight.
 */
package mobi.garlavel.comments.binders.comment

import android.graphics.drawable.ColorDrawable
import javax.inject.Inject
import mobi.garlavel.comments.binders.common.CommentCommonForegroundBinder
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.view.RelativeLayoutEx

@ActivityScope
class CommentForegroundBinder @Inject constructor(resourceManager: CommentsResourceManager):

    CommentCommonForegroundBinder(resourceManager) {

    /**
     * Builds a new drawable on every call, coloured with openedCommentColor.
     */
    private fun createOpenedCommentDrawable(): ColorDrawable = ColorDrawable().apply {
        color = resourceManager.commentsResources.openedCommentColor
    }

    fun bindForeground(
        commentItemLayout: RelativeLayoutEx, needFade: Boolean,
        isCommenting: Boolean, isOpened: Boolean
    ) {
        // Fade and commenting take priority over isOpened: needFade=true with isCommenting=false
        // gives the fade overlay even for an opened comment. In the else branch, null clears any
        // earlier overlay.
        when {
            needFade || isCommenting ->
                super.bindForeground(commentItemLayout, needFade, isCommenting)
            else -> commentItemLayout.foregroundDrawable = when {
                isOpened -> createOpenedCommentDrawable()
                else -> null
            }
        }
    }
}
