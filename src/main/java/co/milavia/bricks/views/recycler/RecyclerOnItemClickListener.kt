package co.`milavia`.bricks.views.recycler

/** Told which list item was tapped, by adapter position. */
interface RecyclerOnItemClickListener {
    fun onItemClicked(position: Int)
}
