package mobi.garlavel.search.data

/**
 * The list adapter of a search tab: the first page of results replaces what it shows, each next
 * page is appended.
 */
interface SearchAdapter<T> {

    fun addData(dataList: T)

    fun updateData(dataList: T)

    fun clear()

    fun getFeed(): T
}
