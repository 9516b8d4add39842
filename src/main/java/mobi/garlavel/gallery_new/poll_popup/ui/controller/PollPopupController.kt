package mobi.garlavel.gallery_new.poll_popup.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import mobi.garlavel.gallery_new.poll_popup.ui.view.PollPopupView

interface PollPopupController {

    /**
     * Binds the view to the store for the given lifecycle and loads the poll.
     */
    fun onViewCreated(view: PollPopupView, lifecycle: Lifecycle)

    fun onDestroyView()

    /**
     * True while the poll page is scrolled away from its top.
     */
    fun isWebViewScrolledByY(): Boolean
}
