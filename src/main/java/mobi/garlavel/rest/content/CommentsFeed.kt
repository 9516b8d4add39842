package mobi.garlavel.rest.content

/**
 * A feed of comments; exhibitCommentsCount is the number of comments the content has in all.
 */
abstract class CommentsFeed<T> : Feed<T>() {
    abstract var exhibitCommentsCount: Int
}
