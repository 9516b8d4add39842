package mobi.garlavel.comments.holders

import android.view.View
import mobi.garlavel.comments.binders.comment.CommentBinder
import mobi.garlavel.comments.holders.params.CommentHolderParams
import mobi.garlavel.comments.listeners.CommentActionsHolder
import mobi.garlavel.rest.content.Comment

/**
 * A comment row of the comments panel.
 */
open class CommentHolder(
        view: View,
        commentActionsHolder: CommentActionsHolder<Comment>,
        commentProvider: BaseCommentHolder.CommentProvider,
        commentBinder: CommentBinder
) : BaseCommentHolder<Comment, CommentHolderParams>(view, commentActionsHolder, commentProvider, commentBinder)
