/*
 * Dagger module that gives a search fragment its view model and three fragment-scoped
 * repositories, one each for user, tag and open-chat search. Each repository adapts one REST call
 * to SearchRepository by passing the query, a fixed page size and the paging cursor next, then
 * casting the response payload to the feed type it returns.
 */
package mobi.garlavel.search.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.search.OpenChatsFeed
import mobi.garlavel.rest.content.SearchUsersResponse
import mobi.garlavel.rest.content.TagsFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.search.data.SearchRepository
import mobi.garlavel.search.data.SearchViewModel

@Module
internal class SearchModule {
    /**
     * ViewModelProvider keys the instance to the fragment's store, so repeated injections for the
     * same fragment get the same SearchViewModel instead of a new one each time.
     */
    @Provides
    fun provideUserSearchViewModel(
        fragment: Fragment
    ): SearchViewModel = ViewModelProvider(
        fragment,
        ViewModelHelper.SavedProviderBaseFactory(
            fragment,
            null,
            { SearchViewModel() }
        )
    ).get(SearchViewModel::class.java)

    @Provides
    @FragmentScope
    fun provideUserSearchRepo(): SearchRepository<SearchUsersResponse> {
        return object : SearchRepository<SearchUsersResponse>() {
            override fun requestSearchResult(
                query: String?,
                next: String?
            ): Observable<SearchUsersResponse> {
                // A null query is sent as an empty string, next is the cursor for the following
                // page, and the third argument is left null; if data holds another type, the cast
                // in map fails the stream with ClassCastException.
                return GarlaVelRestRequestRx.Search.searchUser(
                    query.orEmpty(),
                    OPTIMAL_REQUEST_SIZE,
                    null,
                    next
                ).map { response -> response.data as SearchUsersResponse }
            }
        }
    }

    @Provides
    @FragmentScope
    fun provideTagSearchRepo(): SearchRepository<TagsFeed> {
        return object : SearchRepository<TagsFeed>() {
            override fun requestSearchResult(
                query: String?,
                next: String?
            ): Observable<TagsFeed> {
                return GarlaVelRestRequestRx.Search.searchTags(
                    query.orEmpty(),
                    OPTIMAL_REQUEST_SIZE,
                    null,
                    next
                ).map { response -> response.data as TagsFeed }
            }
        }
    }

    @Provides
    @FragmentScope
    fun provideChatSearchRepo(): SearchRepository<OpenChatsFeed> {
        return object : SearchRepository<OpenChatsFeed>() {
            override fun requestSearchResult(
                query: String?,
                next: String?
            ): Observable<OpenChatsFeed> {
                // Unlike the user and tag calls, the open-chats call takes no extra argument
                // between the page size and the cursor.
                return GarlaVelRestRequestRx.NewChats
                    .searchOpenChats(query.orEmpty(), OPTIMAL_REQUEST_SIZE, next)
                    .map { it.data as OpenChatsFeed }
            }
        }
    }

    companion object {
        /**
         * Page size sent with every search request made by the repositories here.
         */
        const val OPTIMAL_REQUEST_SIZE = 50
    }
}
