package mobi.garlavel.explore2.ui.fragment.element.request

import mobi.garlavel.explore2.dto.ActiveTab

/**
 * Loads the elements of one explore tab for its page. The page tells it when it is shown and
 * hidden and when its view comes and goes; a request still running when the view goes is dropped.
 */
interface ExploreTwoRequester {

    /**
     * Loads the tab [tabId] (at [position] among the tabs) and hands it to [onLoaded].
     */
    fun performRequest(tabId: Int, position: Int, onLoaded: (ActiveTab) -> Unit)

    fun onAttach()

    fun onDetach()

    /**
     * The page is shown; [onRequest] loads it, unless [isCached] tells its tab is already there.
     */
    fun onVisible(onRequest: () -> Unit, isCached: Boolean)

    fun onHidden()
}
