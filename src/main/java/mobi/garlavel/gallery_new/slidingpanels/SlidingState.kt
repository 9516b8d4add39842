/*
 * States a sliding panel reports to SlidePanelStateListener.
 */
package mobi.garlavel.gallery_new.slidingpanels

enum class SlidingState {
    UNKNOWN,
    CLOSED,
    IN_BETWEEN,
    OPEN,
    FADING_AWAY
}
