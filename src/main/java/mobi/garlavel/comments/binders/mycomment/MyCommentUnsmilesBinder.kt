/*
 * Unsmiles binder for the user's own comments. It hides the unsmile icon when the comment is
 * deleted, and otherwise delegates to the base unsmile binding.
 */
package mobi.garlavel.comments.binders.mycomment

import android.content.Context
import android.widget.ImageView
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.comments.binders.base.CommentBaseUnsmilesBinder
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.rest.content.Comment

@FragmentScope
class MyCommentUnsmilesBinder @Inject constructor(
        context: Context, resourceManager: CommentsResourceManager, smileResourcesProvider: SmileResourcesProvider
) : CommentBaseUnsmilesBinder(context, resourceManager, smileResourcesProvider) {

    override fun bindUnsmiles(unsmilesImageView: ImageView, comment: Comment) {
        val notDeleted = !comment.isDeleted
        // The icon's visibility is set on every bind, so it reappears for a non-deleted comment
        // after being hidden for a deleted one.
        ViewUtils.setViewVisibility(unsmilesImageView, notDeleted)
        // The base binder runs only when the icon is visible, so no image work is done for deleted
        // comments.
        if (notDeleted) {
            super.bindUnsmiles(unsmilesImageView, comment)
        }
    }
}
