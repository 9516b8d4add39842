/*
 * Sets the background colour of a comment row: the commenting-header colour while commenting,
 * otherwise the normal comment background.
 */
package mobi.garlavel.comments.binders.common

import android.graphics.drawable.ColorDrawable
import android.view.View
import javax.inject.Inject
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.di.scope.ActivityScope

@ActivityScope
class CommentCommonBackgroundBinder @Inject constructor(
    private val resourceManager: CommentsResourceManager
) {

    fun bindBackground(commentItemLayout: View, needFade: Boolean, isCommenting: Boolean) {
        // While fading, the background is left untouched, so it keeps whatever an earlier bind
        // set.
        if (needFade) {
            return
        }
        // Every bind assigns a new ColorDrawable, so switching isCommenting back to false restores
        // the normal colour.
        commentItemLayout.background = when {
            isCommenting -> createCommentingHeaderDrawable()
            else -> createCommentBackgroundDrawable()
        }
    }

    private fun createCommentingHeaderDrawable() =
        ColorDrawable(resourceManager.commentsResources.commentingHeader)

    private fun createCommentBackgroundDrawable() =
        ColorDrawable(resourceManager.commentsResources.commentBackgroundColor)
}
