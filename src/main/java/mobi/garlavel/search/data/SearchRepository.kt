package mobi.garlavel.search.data

import io.reactivex.Observable

/**
 * One kind of search (users, tags, open chats): a page of results for a query, the first page
 * when next is null.
 */
abstract class SearchRepository<T> {

    abstract fun requestSearchResult(query: String?, next: String?): Observable<T>
}
