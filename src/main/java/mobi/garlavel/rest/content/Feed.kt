package mobi.garlavel.rest.content

/**
 * A list loaded page by page: the items loaded so far and the paging of the ends reached.
 */
abstract class Feed<T> {

    abstract val pagingList: PagingList<T>

    open fun getList(): MutableList<T> = pagingList.items

    open fun getPaging(): Paging = pagingList.paging

    fun size(): Int = getList().size

    fun isEmpty(): Boolean = getList().isEmpty()

    fun hasNext(): Boolean = getPaging().hasNext()

    fun hasPrev(): Boolean = getPaging().hasPrev()

    fun getNext(): String? = getPaging().next

    fun getPrev(): String? = getPaging().prev

    /**
     * Takes the items and the paging of update, in place of its own.
     */
    open fun update(update: Feed<T>) {
        pagingList.items = ArrayList(update.getList())
        pagingList.paging = Paging(update.getPaging())
    }

    /**
     * Appends the next page: its items go to the end, and the forward paging is taken from it.
     */
    open fun updateNext(update: Feed<T>) {
        val items = ArrayList(getList())
        items.addAll(update.getList())
        pagingList.items = items
        val paging = Paging(getPaging())
        paging.cursors.next = update.getPaging().next
        paging.hasNext = update.getPaging().hasNext()
        pagingList.paging = paging
    }

    /**
     * Prepends the previous page: its items go to the start, and the backward paging is taken from
     * it.
     */
    open fun updatePrev(update: Feed<T>) {
        val items = ArrayList(update.getList())
        items.addAll(getList())
        pagingList.items = items
        val paging = Paging(getPaging())
        paging.cursors.prev = update.getPaging().prev
        paging.hasPrev = update.getPaging().hasPrev()
        pagingList.paging = paging
    }

    /**
     * Puts these items in place of the loaded ones; the paging stays.
     */
    fun setItems(items: List<T>) {
        pagingList.items = ArrayList(items)
    }

    /**
     * Drops the items and the paging, as a feed that has loaded nothing yet.
     */
    open fun clear() {
        pagingList.items = ArrayList()
        pagingList.paging = Paging()
    }

    abstract fun copy(): Feed<T>
}
