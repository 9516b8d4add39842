/*
 * Presents a page list of open chats as a feed: pagingList reads the wrapped chats list, feed
 * returns this object, and copy builds a new feed from this one.
 */
package mobi.garlavel.messenger2.search

import com.google.gson.annotations.SerializedName
import mobi.garlavel.explore2.base.FeedProvider
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.rest.content.Feed
import mobi.garlavel.rest.content.FeedPagingList
import mobi.garlavel.rest.content.PagingList

/**
 * The open chats found by a search (GET chats/open), page after page.
 */
class OpenChatsFeed(
    @SerializedName("chats")
    var chats: OpenChatsList = OpenChatsList()
) : FeedPagingList<Chat>(), FeedProvider<Chat> {

    /**
     * Read on each access, so assigning a new list to chats changes what pagingList returns.
     */
    override val pagingList: PagingList<Chat>
        get() = chats

    override fun copy(): Feed<Chat> {
        // The new feed starts with an empty OpenChatsList, then this feed is passed to its update.
        return OpenChatsFeed().also { it.update(this) }
    }

    override val feed: Feed<Chat>
        get() = this
}
