/*
 * Comments feed that pairs a paging list of comments with an exhibit comments count. Each of
 * update, updateNext and updatePrev first runs the base merge and then copies the count, but only
 * when the source is also a CommentsFeedImpl; from any other feed type the count stays as it was.
 */
package mobi.garlavel.rest.content

class CommentsFeedImpl : CommentsFeed<Comment>() {
    var comments: CommentsList = CommentsList()
    override val pagingList: PagingList<Comment>
        get() = comments
    /**
     * The count lives in a private holder that starts at 0, so a new feed reports 0 until an
     * update supplies a value.
     */
    private val content = Content()
    override var exhibitCommentsCount: Int
        get() = content.comments_count
        set(value) {
            content.comments_count = value
        }

    override fun update(update: Feed<Comment>) {
        super.update(update)
        if (update is CommentsFeedImpl) {
            exhibitCommentsCount = update.exhibitCommentsCount
        }
    }

    override fun updateNext(update: Feed<Comment>) {
        super.updateNext(update)
        if (update is CommentsFeedImpl) {
            exhibitCommentsCount = update.exhibitCommentsCount
        }
    }

    override fun updatePrev(update: Feed<Comment>) {
        super.updatePrev(update)
        if (update is CommentsFeedImpl) {
            exhibitCommentsCount = update.exhibitCommentsCount
        }
    }

    /**
     * Because update carries the count over, the copy ends up with this feed's comments and its
     * count.
     */
    override fun copy(): Feed<Comment> {
        val commentsFeed = CommentsFeedImpl()
        commentsFeed.update(this)
        return commentsFeed
    }

    private class Content {
        var comments_count = 0
    }
}
