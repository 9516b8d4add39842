/*
 * Holds a page of replies plus the comment's total reply count, which is kept in a private holder
 * and exposed as exhibitCommentsCount. Each of update, updateNext and updatePrev runs the base
 * merge first, then copies the count when the source is also a RepliesFeed.
 */
package mobi.garlavel.rest.content

/**
 * The replies to one comment, as the replies request answers them; exhibitCommentsCount is the
 * number of replies the comment has in all.
 */
class RepliesFeed : CommentsFeed<Comment>() {
    var replies: CommentsList = CommentsList()

    override val pagingList: PagingList<Comment>
        get() = replies

    private val content = Content()

    override var exhibitCommentsCount: Int
        get() = content.replies_count
        set(value) {
            content.replies_count = value
        }

    override fun update(update: Feed<Comment>) {
        super.update(update)
        // Other Feed types carry no reply count, so for them the current count is kept as it is.
        if (update is RepliesFeed) {
            exhibitCommentsCount = update.exhibitCommentsCount
        }
    }

    override fun updateNext(update: Feed<Comment>) {
        super.updateNext(update)
        if (update is RepliesFeed) {
            exhibitCommentsCount = update.exhibitCommentsCount
        }
    }

    override fun updatePrev(update: Feed<Comment>) {
        super.updatePrev(update)
        if (update is RepliesFeed) {
            exhibitCommentsCount = update.exhibitCommentsCount
        }
    }

    override fun copy(): Feed<Comment> {
        return RepliesFeed().also { it.update(this) }
    }

    private class Content {
        var replies_count = 0
    }
}
