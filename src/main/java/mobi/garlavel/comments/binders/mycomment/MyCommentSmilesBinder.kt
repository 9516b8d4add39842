/*
 * Smiles binder for the user's own comments. Deleted comments get their smile icon and counter
 * hidden, and the other comments go through the base smiles binding with the same arguments.
 */
package mobi.garlavel.comments.binders.mycomment

import android.content.Context
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.comments.binders.base.CommentBaseSmilesBinder
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.rest.content.Comment

@FragmentScope
class MyCommentSmilesBinder @Inject constructor(
        context: Context,
        resourceManager: CommentsResourceManager,
        smileResourcesProvider: SmileResourcesProvider
) : CommentBaseSmilesBinder(context, resourceManager, smileResourcesProvider) {

    override fun bindSmiles(viewHolder: BaseCommentHolder<*, *>, comment: Comment, isOwnComment: Boolean) {
        val notDeleted = !comment.isDeleted

        // The smile view and its counter switch together, both ways, so they are shown again
        // whenever a non-deleted comment is bound.
        ViewUtils.setViewsVisibility(notDeleted, viewHolder.smileView, viewHolder.smileCounterTextView)
        // Skipping the base call for deleted comments means their hidden smile views keep whatever
        // content they had before.
        if (notDeleted) {
            super.bindSmiles(viewHolder, comment, isOwnComment)
        }
    }
}
