package mobi.garlavel.comments.controllers

import javax.inject.Inject
import mobi.garlavel.comments.models.ProfileLink
import mobi.garlavel.comments.viewmodels.CommentsManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment
import org.json.JSONArray
import org.json.JSONObject

/**
 * The send button: it sends what the input holds as an edit of the comment being edited, a reply
 * to the comment being replied to, or a new comment. Nothing is sent while the input is empty.
 */
@FragmentScope
class CommentSendingController @Inject constructor(private val commentsManager: CommentsManager) {

    /**
     * Sends the requests; userMentions is the JSON array of the mentioned users with their place
     * in the text.
     */
    interface CommentsSendingHandler {
        fun addComment(sendingText: String?, attachmentId: String?, userMentions: String?)

        fun addReplyToComment(commentItem: Comment, sendingText: String?, attachmentId: String?, userMentions: String?)

        fun editComment(commentItem: Comment, sendingText: String?, attachmentId: String?, userMentions: String?)
    }

    private var viewHolder: CommentsInputViewHolder? = null
    private var sendingHandler: CommentsSendingHandler? = null

    fun attach(commentsInputViewHolder: CommentsInputViewHolder) {
        viewHolder = commentsInputViewHolder
        commentsInputViewHolder.commentSendButton.setOnClickListener { send() }
    }

    fun detach() {
        viewHolder?.commentSendButton?.setOnClickListener(null)
        viewHolder = null
    }

    fun setCommentsSendingHandler(handler: CommentsSendingHandler?) {
        sendingHandler = handler
    }

    private fun send() {
        val handler = sendingHandler ?: return
        val text = commentsManager.text?.trim()?.takeIf { it.isNotEmpty() }
        val attachmentId = commentsManager.attachmentContent?.id
        if (text == null && attachmentId == null) {
            return
        }
        val userMentions = commentsManager.mentions?.takeIf { it.isNotEmpty() }?.let { toJson(it) }
        val commentToEdit = commentsManager.commentToEdit
        val commentToReply = commentsManager.commentToReply
        when {
            commentToEdit != null -> handler.editComment(commentToEdit, text, attachmentId, userMentions)
            commentToReply != null -> handler.addReplyToComment(commentToReply, text, attachmentId, userMentions)
            else -> handler.addComment(text, attachmentId, userMentions)
        }
    }

    /**
     * A link's end is exclusive and the server's stop index inclusive.
     */
    private fun toJson(mentions: List<ProfileLink>): String = JSONArray().apply {
        mentions.forEach {
            put(JSONObject().apply {
                put("user_id", it.user.id)
                put("start_index", it.start)
                put("stop_index", it.end - 1)
            })
        }
    }.toString()
}
