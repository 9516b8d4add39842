package mobi.garlavel.messenger2

import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.search.OpenChatsList
import mobi.garlavel.rest.content.PagingList
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * The open chats: found by a search, page by page from [next], and the popular (trending) ones.
 */
class SearchOpenChatsRepository @Inject constructor() {

    /**
     * Without a [query] every open chat is listed.
     */
    fun getOpenChats(query: String? = null, next: String? = null): Observable<PagingList<Chat>> =
        GarlaVelRestRequestRx.NewChats.searchOpenChats(query.orEmpty(), LIMIT, next)
            .map { it.data?.chats ?: OpenChatsList() }

    fun getPopularChats(): Observable<List<Chat>> =
        GarlaVelRestRequestRx.NewChats.trendingChats
            .map { it.data?.chats.orEmpty() }

    private companion object {
        const val LIMIT = 30
    }
}
