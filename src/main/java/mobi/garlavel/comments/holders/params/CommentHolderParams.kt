package mobi.garlavel.comments.holders.params

/**
 * The state a comment row of the comments panel is drawn in: opened (its replies shown), faded
 * behind the comment being answered or edited, and the replies that arrived since it was opened.
 */
data class CommentHolderParams(
    val isOpened: Boolean = false,
    val needFade: Boolean = false,
    val isCommenting: Boolean = false,
    val updatedRepliesCount: Int = 0
)
