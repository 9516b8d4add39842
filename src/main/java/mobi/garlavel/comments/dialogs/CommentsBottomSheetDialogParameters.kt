package mobi.garlavel.comments.dialogs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.Comment

/**
 * What the comment actions sheet offers for one comment:
 *
 * @property comment the comment the actions apply to
 * @property isCommentAuthor the signed-in user wrote the comment
 * @property isContentAuthor the signed-in user is the author of the commented post
 * @property isContentFeatured the commented post is featured, so it can be replied to
 * @property hasReplies the comment has replies
 * @property isFromMyComments the sheet is opened from the user's own comments list
 */
@Parcelize
data class CommentsBottomSheetDialogParameters(
    val comment: Comment,
    val isCommentAuthor: Boolean,
    val isContentAuthor: Boolean,
    val isContentFeatured: Boolean,
    val hasReplies: Boolean,
    val isFromMyComments: Boolean
) : Parcelable
