package mobi.garlavel.messenger2.search

import mobi.garlavel.explore2.base.FeedProvider
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.rest.content.Feed
import mobi.garlavel.rest.content.PagingList

/**
 * A page of open chats: the items and their paging. As the context of an explore compilation it
 * also provides the feed the compilation screen shows.
 */
class OpenChatsList : PagingList<Chat>(), FeedProvider<Chat> {

    override val feed: Feed<Chat>
        get() = OpenChatsFeed(this)
}
