package mobi.garlavel.comments.nativeads.nativeplacer

import androidx.recyclerview.widget.LinearLayoutManager
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.RecyclerViewAdAdapter

/**
 * The list a placer works on: its adapter and the layout manager that tells what is on screen.
 */
internal class AdPlacerAdapterHelper<T>(
    val adapter: RecyclerViewAdAdapter<T>,
    private val layoutManager: LinearLayoutManager
) {

    val targetItemsSource: List<T?>
        get() = adapter.getItems()

    fun findFirstVisibleItemPosition(): Int = layoutManager.findFirstVisibleItemPosition()

    fun findLastVisibleItemPosition(): Int = layoutManager.findLastVisibleItemPosition()

    fun insertItem(position: Int, item: T) {
        adapter.insertItem(position, item)
    }

    fun notifyItemChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }
}
