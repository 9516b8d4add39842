package mobi.garlavel.rest.content

/**
 * A feed that is itself the page the server sends.
 */
abstract class FeedPagingList<T> : Feed<T>()
