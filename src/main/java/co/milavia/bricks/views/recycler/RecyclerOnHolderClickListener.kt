package co.`milavia`.bricks.views.recycler

import androidx.recyclerview.widget.RecyclerView

/** Told which view holder's item was tapped. */
fun interface RecyclerOnHolderClickListener {
    fun onHolderClicked(holder: RecyclerView.ViewHolder)
}
