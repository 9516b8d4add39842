package mobi.garlavel.comments

import mobi.garlavel.rest.content.Comment

/**
 * What the comments list (NewCommentsAdapter and its rows) tells the comments screen: taps on a
 * comment's parts, a thread opening or closing, comments added or removed, the animations and the
 * sticky headers.
 */
interface NewCommentsFragmentInterface {
    fun clickOnComment(comment: Comment)

    fun clickOnSmile(comment: Comment, pos: Int)

    fun clickOnUnsmile(comment: Comment, pos: Int)

    fun clickOnShareComment(commentItem: Comment)

    fun clickOnAttachment(contentId: String, coverUrl: String?, contentUrl: String?)

    fun clickOnRepliesUpdate(position: Int)

    fun clickOnAvatar(comment: Comment)

    fun onAnimating()

    fun onAnimationFinished()

    fun onCommentAddedToAdapter(comment: Comment, commentPosition: Int)

    fun onCommentCloseStarted(position: Int, cachedState: Boolean)

    fun onCommentClosed(pos: Int)

    fun onCommentOpenStarted(position: Int)

    fun onCommentOpened(position: Int)

    fun onCommentRemovedFromAdapter(comment: Comment, position: Int)

    fun onHeaderUpdated(position: Int)

    fun onHeadersChanged()
}
