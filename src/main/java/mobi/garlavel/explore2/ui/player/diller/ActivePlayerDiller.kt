package mobi.garlavel.explore2.ui.player.diller

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.explore2.di.ExploreTwoScope

/**
 * Picks the video of an explore page that plays: of the playable views now on screen, the one
 * shown the most (at least half of it); it is picked again whenever the list settles.
 */
@ExploreTwoScope
class ActivePlayerDiller @Inject constructor() {

    /**
     * A view that can play, e.g. the top tile of a content element.
     */
    interface Playable {
        val playableView: View

        fun activate()

        fun deactivate()
    }

    private val playables = LinkedHashSet<Playable>()
    private var active: Playable? = null
    private var recyclerView: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                choose()
            }
        }
    }

    fun attach(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.post { choose() }
    }

    fun detach(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null
        }
        active?.deactivate()
        active = null
    }

    fun register(playable: Playable) {
        playables.add(playable)
        recyclerView?.post { choose() }
    }

    fun unregister(playable: Playable) {
        playables.remove(playable)
        if (active == playable) {
            playable.deactivate()
            active = null
        }
    }

    private fun choose() {
        // Nothing plays while the page is not shown.
        if (recyclerView == null) return
        val best = playables
            .map { it to visibleShare(it.playableView) }
            .filter { it.second >= MIN_VISIBLE_SHARE }
            .maxByOrNull { it.second }
            ?.first
        if (best == active) return
        active?.deactivate()
        active = best
        best?.activate()
    }

    private fun visibleShare(view: View): Float {
        if (!view.isShown || view.height == 0) return 0f
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return 0f
        return rect.height().toFloat() / view.height
    }

    private companion object {
        const val MIN_VISIBLE_SHARE = 0.5f
    }
}
