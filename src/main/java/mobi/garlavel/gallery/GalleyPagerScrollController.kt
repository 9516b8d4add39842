package mobi.garlavel.gallery

import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.gallery.items.base.GalleryPagerController
import mobi.garlavel.gallery.items.recycleview.CurrentPositionPagerProvider
import mobi.garlavel.gallery.scroll.ScrollState
import mobi.garlavel.gallery_new.items.recycleview.snap.SnapDelegate
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier

/**
 * Watches the gallery list's scrolling and reports it to the pager scroll notifier: scroll state
 * changes, scroll steps and a new central page whenever the snap delegate finds one.
 */
class GalleyPagerScrollController(
    private val pagerController: GalleryPagerController,
    private val snapDelegate: SnapDelegate,
    private val positionProvider: CurrentPositionPagerProvider,
    private val pagerScrollNotifier: NewPagerScrollNotifier
) {

    private var scrollState = ScrollState.INACTIVE
    private var scrollStartPosition = RecyclerView.NO_POSITION
    private var pendingPosition = RecyclerView.NO_POSITION
    private var leftLimitPosition = RecyclerView.NO_POSITION

    private val recyclerView: RecyclerView
        get() = pagerController.view as RecyclerView

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateCentralPosition()
                if (scrollState != ScrollState.INACTIVE) {
                    scrollState = ScrollState.INACTIVE
                    pagerScrollNotifier.onScrollStateChanged(scrollState, scrollStartPosition, positionProvider.centralPosition)
                }
            } else if (scrollState != ScrollState.ACTIVE) {
                scrollState = ScrollState.ACTIVE
                scrollStartPosition = positionProvider.centralPosition
                pagerScrollNotifier.onScrollStateChanged(scrollState, scrollStartPosition, scrollStartPosition)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val startPosition = if (scrollState == ScrollState.ACTIVE) scrollStartPosition else positionProvider.centralPosition
            pagerScrollNotifier.onScrolled(startPosition, positionProvider.centralPosition, dx, dy)
            if (pendingPosition != RecyclerView.NO_POSITION) {
                setCentralPosition(pendingPosition)
                pendingPosition = RecyclerView.NO_POSITION
            } else if (scrollState == ScrollState.INACTIVE) {
                updateCentralPosition()
            }
        }
    }

    fun attach() {
        snapDelegate.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Moves the pager to the position at once; it becomes the central page when the list shows its
     * item, at once if it does already, else after the next layout (a page without its holder
     * can't be selected).
     */
    fun setPendingPosition(position: Int) {
        if (position < 0) {
            return
        }
        pendingPosition = position
        pagerController.setCurrentItem(position, false)
        if (recyclerView.adapter == null || recyclerView.findViewHolderForAdapterPosition(position) != null) {
            setCentralPosition(position)
            pendingPosition = RecyclerView.NO_POSITION
        }
    }

    /**
     * Pages left of this position cannot stay central: a scroll that settles there goes back to the
     * limit. RecyclerView.NO_POSITION lifts the limit.
     */
    fun setLeftLimitPosition(position: Int) {
        leftLimitPosition = position
    }

    fun destroy() {
        recyclerView.removeOnScrollListener(scrollListener)
        snapDelegate.attachToRecyclerView(null)
    }

    private fun updateCentralPosition() {
        val position = snapDelegate.getCurrentCentralPosition()
        if (leftLimitPosition != RecyclerView.NO_POSITION && position != RecyclerView.NO_POSITION && position < leftLimitPosition) {
            pagerController.setCurrentItem(leftLimitPosition, true)
            return
        }
        if (position != RecyclerView.NO_POSITION) {
            setCentralPosition(position)
        }
    }

    private fun setCentralPosition(position: Int) {
        val previous = positionProvider.centralPosition
        if (previous != position) {
            positionProvider.centralPosition = position
            pagerScrollNotifier.onCentralPageChanged(previous, position)
        }
    }
}
