/*
 * Supplies the paginator's loading row: a plain holder around the inflated request item layout,
 * with nothing to bind.
 */
package mobi.garlavel.comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.paginator.recycler.LoadingListItemCreator
import mobi.garlavel.R

/**
 * The loading row at either end of the comments while a page loads.
 */
class NewCommentsPreloader : LoadingListItemCreator {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PreloaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.request_item_layout, parent, false))

    /**
     * The row looks the same at every position, so binding does nothing.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) = Unit

    private class PreloaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
