/*
 * Sets a fade overlay on a comment row, or clears it. The class is open and exposes
 * resourceManager so that subclasses can add their own overlays.
 */
package mobi.garlavel.comments.binders.common

import android.graphics.drawable.ColorDrawable
import javax.inject.Inject
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.view.RelativeLayoutEx

@ActivityScope
open class CommentCommonForegroundBinder @Inject constructor(protected val resourceManager: CommentsResourceManager) {

    private fun createCommentFadeDrawable(): ColorDrawable = ColorDrawable().apply {
        color = resourceManager.commentsResources.commentFadeColor
    }

    fun bindForeground(commentItemLayout: RelativeLayoutEx, needFade: Boolean, isCommenting: Boolean) {
        // Commenting wins over fading: needFade=true with isCommenting=true yields null, removing
        // any overlay.
        commentItemLayout.foregroundDrawable = when {
            needFade && !isCommenting -> createCommentFadeDrawable()
            else -> null
        }
    }
}
