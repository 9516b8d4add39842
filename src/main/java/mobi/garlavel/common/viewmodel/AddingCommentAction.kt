/*
 * A parcelable last action holding a new comment's optional text, attachment id and mentions.
 */
package mobi.garlavel.common.viewmodel

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddingCommentAction(
    val text: String?,
    val attachmentId: String?,
    val userMentions: String?
) : LastAction()
