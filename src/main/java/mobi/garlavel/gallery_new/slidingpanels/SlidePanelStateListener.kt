/*
 * Callback that receives a sliding panel's previous and new SlidingState.
 */
package mobi.garlavel.gallery_new.slidingpanels

interface SlidePanelStateListener {

    fun onPanelStateChanged(oldState: SlidingState, newState: SlidingState)
}
