package mobi.garlavel.gallery_new.items.recycleview.snap

import androidx.recyclerview.widget.RecyclerView

/**
 * Decides which item of the gallery list is the central one.
 */
interface SnapDelegate {

    fun getCurrentCentralPosition(): Int

    fun attachToRecyclerView(recyclerView: RecyclerView?)
}
