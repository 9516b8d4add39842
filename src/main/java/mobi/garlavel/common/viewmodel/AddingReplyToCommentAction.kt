/*
 * A parcelable last action holding the Comment being replied to and the reply's optional text,
 * attachment and mentions.
 */
package mobi.garlavel.common.viewmodel

import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.Comment

@Parcelize
data class AddingReplyToCommentAction(
    val comment: Comment,
    val text: String?,
    val attachmentId: String?,
    val userMentions: String?
) : LastAction()
