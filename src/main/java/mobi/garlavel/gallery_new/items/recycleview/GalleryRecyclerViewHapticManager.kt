package mobi.garlavel.gallery_new.items.recycleview

import android.view.HapticFeedbackConstants
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope

/**
 * Haptic feedback of the gallery list: a light tick when the list settles on a new page, and a
 * long-press feedback on demand.
 */
@GalleryScope
class GalleryRecyclerViewHapticManager @Inject constructor() {

    private var recyclerView: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            }
        }
    }

    fun attachRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
    }

    /**
     * Ignores the system haptic setting, as a long press on an item always answers.
     */
    fun performForceLongPressHapticFeedback() {
        recyclerView?.performHapticFeedback(
            HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    }
}
