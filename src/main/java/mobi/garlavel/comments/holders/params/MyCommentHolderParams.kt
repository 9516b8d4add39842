package mobi.garlavel.comments.holders.params

/**
 * The state a row of the user's own comments is drawn in: a smile or unsmile request in flight
 * locks its buttons.
 */
data class MyCommentHolderParams(
    val isSmileInProgress: Boolean = false
)
