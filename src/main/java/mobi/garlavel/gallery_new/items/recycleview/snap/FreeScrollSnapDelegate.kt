/*
 * Picks which adapter position counts as the current central item of the attached RecyclerView.
 * Normally that is the geometric center position, but when a list end is fully visible and holds a
 * video or gif, that edge item is chosen instead.
 */
package mobi.garlavel.gallery_new.items.recycleview.snap

import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.ContentUtils
import mobi.garlavel.view.sliding.RecyclerViewPositionUtils

class FreeScrollSnapDelegate(
    private val adapterItemDelegate: AdapterItemDelegate,
    private val contentData: GalleryContentData
) : SnapDelegate {
    /**
     * Null until attachToRecyclerView is called; while null, the central position is NO_POSITION.
     */
    private var recyclerView: RecyclerView? = null

    override fun getCurrentCentralPosition(): Int {
        val recyclerView = recyclerView ?: return RecyclerView.NO_POSITION
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION

        val firstCompletelyVisibleItemPosition =
            RecyclerViewPositionUtils.findFirstCompletelyVisibleItemPosition(
                recyclerView
            )
        val lastCompletelyVisibleItemPosition =
            RecyclerViewPositionUtils.findLastCompletelyVisibleItemPosition(
                recyclerView
            )

        // Example: if position 0 is fully visible and holds a video, 0 is returned even when
        // another item sits nearer the middle.
        if (firstCompletelyVisibleItemPosition == 0) {
            val itemId = adapterItemDelegate.getContentIdByPosition(firstCompletelyVisibleItemPosition)
            if (itemId?.let { contentData.getContent(it) }.isVideoOrGif()) {
                return firstCompletelyVisibleItemPosition
            }
        }

        // With 10 items this checks position 9. The top edge is tested first, so when both ends
        // qualify, position 0 wins.
        if (lastCompletelyVisibleItemPosition == layoutManager.itemCount - 1) {
            val itemId = adapterItemDelegate.getContentIdByPosition(lastCompletelyVisibleItemPosition)
            if (itemId?.let { contentData.getContent(it) } .isVideoOrGif()) {
                return lastCompletelyVisibleItemPosition
            }
        }

        return RecyclerViewPositionUtils.findCenterPosition(recyclerView)
    }

    /**
     * Null content, such as an id unknown to contentData, counts as neither video nor gif.
     */
    private fun GarlaVel?.isVideoOrGif(): Boolean {
        return this != null && (ContentUtils.isVideo(this) || ContentUtils.isGif(this))
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

}
