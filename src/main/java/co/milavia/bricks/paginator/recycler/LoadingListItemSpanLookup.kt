package co.`milavia`.bricks.paginator.recycler

/** How many grid spans the loading row takes. */
fun interface LoadingListItemSpanLookup {

    fun getSpanSize(): Int
}
