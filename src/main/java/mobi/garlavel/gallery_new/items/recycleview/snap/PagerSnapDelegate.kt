package mobi.garlavel.gallery_new.items.recycleview.snap

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the list page by page; the central item is the one the snap helper settles on.
 */
class PagerSnapDelegate : SnapDelegate {

    private val snapHelper = PagerSnapHelper()
    private var recyclerView: RecyclerView? = null

    override fun getCurrentCentralPosition(): Int {
        val layoutManager = recyclerView?.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        snapHelper.attachToRecyclerView(recyclerView)
    }
}
