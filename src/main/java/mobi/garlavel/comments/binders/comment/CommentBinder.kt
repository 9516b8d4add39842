/*
 * Binds a Comment to a row of the comments panel. CommentHolderParams carries the row's opened,
 * fade, commenting and new-replies state. bind fills the text fields and the avatar itself, then
 * hands the smiles, unsmiles, first attached post, foreground and balloon to their own binders.
 * unbind clears the avatar request, and one instance per fragment scope serves every comment
 * holder.
 */
package mobi.garlavel.comments.binders.comment

import android.content.Context
import android.widget.TextView
import com.bumptech.glide.Glide
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.comments.binders.base.CommentBaseSmilesBinder
import mobi.garlavel.comments.binders.base.CommentBaseUnsmilesBinder
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.holders.params.CommentHolderParams
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.view.RelativeLayoutEx

/**
 * Fills a comment row of the comments panel: author, text, time, avatar, smiles, the attached
 * post, the fade/opened foreground and the new-replies balloon.
 */
@FragmentScope
class CommentBinder @Inject constructor(
        private val context: Context,
        resourceManager: CommentsResourceManager,
        smileResourcesProvider: SmileResourcesProvider,
        private val authSessionManager: AuthSessionManager,
        private val attachmentContentBinder: CommentAttachmentContentBinder,
        private val foregroundBinder: CommentForegroundBinder,
        private val baloonBinder: CommentBaloonBinder
) : BaseCommentHolder.Binder<CommentHolderParams> {

    /**
     * The smile and unsmile binders are built here from the injected resources instead of being
     * injected themselves.
     */
    private val smilesBinder = CommentBaseSmilesBinder(context, resourceManager, smileResourcesProvider)
    private val unsmilesBinder = CommentBaseUnsmilesBinder(context, resourceManager, smileResourcesProvider)

    override fun bind(viewHolder: BaseCommentHolder<*, CommentHolderParams>, comment: Comment, params: CommentHolderParams?) {
        // Null params fall back to a default CommentHolderParams, so the attachment, foreground
        // and balloon binders always get a state.
        val state = params ?: CommentHolderParams()
        viewHolder.commentAuthorView.text = comment.user?.nick
        viewHolder.commentBodyView.text = comment.text
        viewHolder.commentTimeView.text = GarlaVelUtils.relativeDateString(comment.getDateInMillis(), context)
        // A new load into the same view replaces the row's earlier avatar request, so a reused row
        // never ends up with the previous author's avatar.
        Glide.with(viewHolder.commentAvatarView)
                .load(comment.user?.getAvatarUrl())
                .placeholder(R.drawable.profile)
                .circleCrop()
                .into(viewHolder.commentAvatarView)

        smilesBinder.bindSmiles(viewHolder, comment, isOwnComment(comment))
        unsmilesBinder.bindUnsmiles(viewHolder.unsmileView, comment)
        // Only the first attached post is shown; when there is none, null is passed.
        attachmentContentBinder.bindContent(comment.attachments?.content?.firstOrNull(), viewHolder, state.isOpened)

        // The foreground and balloon views are looked up by id and skipped when the inflated
        // layout lacks them.
        viewHolder.itemView.findViewById<RelativeLayoutEx>(R.id.commentItemLayout)?.let {
            foregroundBinder.bindForeground(it, state.needFade, state.isCommenting, state.isOpened)
        }
        val baloonLayout = viewHolder.itemView.findViewById<android.view.View>(R.id.commentBaloon)
        val baloonCounter = viewHolder.itemView.findViewById<TextView>(R.id.commentBaloonCounter)
        if (baloonLayout != null && baloonCounter != null) {
            baloonBinder.bindBaloon(baloonLayout, baloonCounter, state.updatedRepliesCount, state.isOpened)
        }
    }

    override fun unbind(viewHolder: BaseCommentHolder<*, CommentHolderParams>) {
        // Rows are unbound while the screen is destroyed too, when the view's activity no longer takes Glide requests.
        Glide.with(context.applicationContext).clear(viewHolder.commentAvatarView)
    }

    /**
     * A comment with no author id is never counted as own, so its smile button stays enabled.
     */
    private fun isOwnComment(comment: Comment): Boolean =
            comment.user?.id != null && comment.user?.id == authSessionManager.authSession.userInfo.uid
}
