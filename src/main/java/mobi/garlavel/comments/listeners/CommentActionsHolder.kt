package mobi.garlavel.comments.listeners

/**
 * The listeners a list of comments reports its rows' taps to; any of them may be unset.
 */
class CommentActionsHolder<T> {
    var commentActionsListener: CommentActionsListener<T>? = null
    var commentSmileUnsmileActionListener: CommentSmileUnsmileActionListener<T>? = null
    var commentAvatarActionListener: CommentAvatarActionListener<T>? = null
    var commentContentActionListener: CommentContentActionListener? = null
    var commentContentThumbActionListener: CommentThumbActionListener<T>? = null
    var commentRepliesActionListener: CommentRepliesActionListener<T>? = null
}
