package co.`milavia`.bricks.paginator.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Makes and binds the "loading…" row that pagination shows where more items are coming. */
interface LoadingListItemCreator {

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int)
}
