/*
 * Holds the state of the comment input for one fragment scope, as LiveData: text, attachment,
 * mention links, and the comment being replied to, opened or edited. Setters write the LiveData
 * directly. setCommentToEdit fills the input from an existing comment, and reset returns
 * everything to null except mentions, which become an empty list.
 */
package mobi.garlavel.comments.viewmodels

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import mobi.garlavel.comments.models.CommentContent
import mobi.garlavel.comments.models.ProfileLink
import mobi.garlavel.comments.utils.MentionUtils
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment

@FragmentScope
class CommentsManager @Inject constructor() {
    private val attachmentContentData = MutableLiveData<CommentContent?>()
    private val textData = MutableLiveData<String?>()
    private val mentionsData = MutableLiveData<List<ProfileLink>?>()
    private val commentToReplyData = MutableLiveData<Comment?>()
    private val openedCommentData = MutableLiveData<Comment?>()
    private val commentToEditData = MutableLiveData<Comment?>()

    /**
     * The LiveData fields are declared above this block, so they already exist when reset runs.
     * Moving the block above them would make reset touch uninitialized fields.
     */
    init {
        reset()
    }

    var attachmentContent: CommentContent?
        get() = attachmentContentData.value
        set(value) {
            attachmentContentData.value = value
        }

    fun getAttachmentContentData(): LiveData<CommentContent?> = attachmentContentData

    fun getCommentToEditData(): LiveData<Comment?> = commentToEditData

    fun getCommentToReplyData(): LiveData<Comment?> = commentToReplyData

    var openedComment: Comment?
        get() = openedCommentData.value
        set(value) {
            openedCommentData.value = value
        }

    fun getOpenedCommentData(): LiveData<Comment?> = openedCommentData

    var text: String?
        get() = textData.value
        set(value) {
            // Skips equal text, including null against null, so observers are not notified again
            // for an unchanged value.
            if (TextUtils.equals(value, textData.value)) return
            textData.value = value
        }

    fun getTextData(): LiveData<String?> = textData

    var mentions: List<ProfileLink>?
        get() = mentionsData.value
        set(value) {
            mentionsData.value = value
        }

    /**
     * Moves every link starting at or after fromPosition by length. For example, links at 0–5 and
     * 10–15 with fromPosition 6 and length 3 become 0–5 and 13–18. The result replaces the
     * mentions value.
     */
    private fun shiftMentions(mentionsList : List<ProfileLink>, fromPosition: Int, length: Int) {
        mentions = ArrayList<ProfileLink>(MENTIONS_COUNT).apply zip@ {
            mentionsList.forEach {
                this@zip.add(if (it.start >= fromPosition) it.copy(it.url, it.start + length, it.end + length) else it)
            }
        }
    }

    /**
     * The new mention is added before the shift, so it is moved too if its start is at or after
     * fromPosition. The list is sorted by start before shifting.
     */
    fun addMention(mention: ProfileLink, fromPosition: Int, length: Int) {
        ArrayList<ProfileLink>().apply {
            mentionsData.value?.let { addAll(it) }
            add(mention)
            if (this.size > 1) this.sortBy { loc -> loc.start }
            shiftMentions(this, fromPosition, length)
        }
    }

    var commentToReply: Comment?
        get() = commentToReplyData.value
        set(value) {
            commentToReplyData.value = value
        }

    fun reset() {
        attachmentContentData.value = null
        mentionsData.value = ArrayList<ProfileLink>(MENTIONS_COUNT)
        textData.value = null
        commentToReplyData.value = null
        openedCommentData.value = null
        commentToEditData.value = null
    }

    val commentToEdit: Comment?
        get() = commentToEditData.value

    @JvmOverloads
    fun setCommentToEdit(comment: Comment?, shouldClearInput: Boolean = true) {
        // Set only when the comment carries mention data, which keeps the clearing step below from
        // wiping those mentions.
        var isSet = false
        comment?.let {
            comment.attachments?.let { attachments ->
                attachmentContent = attachments.content?.firstOrNull { item ->
                    !(item.isDeleted || item.isAbused || !item.isContentApproved)
                }

                attachments.mentionUser?.let toProfileLinks@ {
                    // Throws if the comment has mention data but null text.
                    val profileLinks = MentionUtils.convertTo(comment.text!!, it)
                    mentionsData.value = profileLinks
                    isSet = true
                }
            }
            // Text and commentToEdit are posted, so they reach observers after the attachment and
            // mentions, which are set synchronously.
            textData.postValue(comment.text)
        }
        // Without mention data, mentions are cleared when shouldClearInput is true; the attachment
        // is cleared too when the comment has none, and the text when there is no comment.
        if (!isSet && shouldClearInput) {
            mentionsData.value = null
            if (comment?.attachments == null) {
                attachmentContent = null
            }
            if (comment == null) {
                textData.postValue(null)
            }
        }
        commentToEditData.postValue(comment)
    }

    val activeComment: Comment?
        get() = commentToEditData.value ?: commentToReplyData.value

    companion object {
        /**
         * Used only as an initial list capacity, not as a limit on the number of mentions.
         */
        const val MENTIONS_COUNT = 3
    }
}
