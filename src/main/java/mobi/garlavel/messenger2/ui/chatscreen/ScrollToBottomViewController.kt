/*
 * Shows a floating button that jumps the chat list to position 0, and hides it whenever that item
 * is already fully visible. attach stores the button and list, wires the click and registers a
 * scroll listener, which reports after every scroll or scroll-state change whether the button
 * should hide; detach removes that listener and needs attach to have run first.
 */
package mobi.garlavel.messenger2.ui.chatscreen

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject
import mobi.garlavel.view.sliding.RecyclerViewPositionUtils

class ScrollToBottomViewController @Inject constructor() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var floatingActionButton: FloatingActionButton

    private val scrollListener = FadeScrollListener(::onFadeDataChanged)

    private fun onFadeDataChanged(requiredHidden: Boolean) {
        // Skips the call when the button is already in the wanted state, where GONE counts as
        // hidden.
        if ((floatingActionButton.visibility == View.GONE) == requiredHidden) return
        if (requiredHidden) {
            floatingActionButton.hide()
        } else {
            floatingActionButton.show()
        }
    }

    fun attach(actionButton: FloatingActionButton, list: RecyclerView) {
        this.floatingActionButton = actionButton
        this.recyclerView = list
        floatingActionButton.setOnClickListener(::onFabClicked)
        this.recyclerView.addOnScrollListener(scrollListener)
    }

    fun detach() = recyclerView.removeOnScrollListener(scrollListener)

    private fun scrollToBottom() {
        recyclerView.scrollToPosition(0)
        // Hides the button at once instead of waiting for the scroll callbacks to report.
        onFadeDataChanged(true)
    }

    private fun onFabClicked(v: View) {
        scrollToBottom()
    }

    /**
     * Holds no state; it recomputes the hide decision from the list on each callback.
     */
    private class FadeScrollListener(private val fadeCallback: (Boolean) -> Unit) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            notifyFadeState(recyclerView)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            notifyFadeState(recyclerView)
        }

        // Reports true (button should hide) when the item at position 0 is fully shown.
        private fun notifyFadeState(recyclerView: RecyclerView) {
            val firstItemPosition = RecyclerViewPositionUtils.findFirstVisibleItemPosition(recyclerView)
            // NO_POSITION means no item is visible, such as an empty list, so the button keeps its
            // current state.
            if (firstItemPosition == RecyclerView.NO_POSITION) return
            val visible = firstItemPosition == 0 && RecyclerViewPositionUtils.isEndOfItemVisible(recyclerView, 0)
            fadeCallback(visible)
        }

    }

    companion object {
    }

}
