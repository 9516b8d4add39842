package mobi.garlavel.comments.models

/**
 * A link to a post (targetContentId) in a comment (commentId) under the post contentId.
 */
data class ContentLink(
    override val url: String,
    override val start: Int,
    override val end: Int,
    val targetContentId: String,
    val contentId: String,
    val commentId: String
) : ComplexLink()
