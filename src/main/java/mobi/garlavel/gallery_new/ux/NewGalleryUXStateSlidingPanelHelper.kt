package mobi.garlavel.gallery_new.ux

import javax.inject.Inject
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.gallery_new.slidingpanels.SlidePanelStateListener
import mobi.garlavel.gallery_new.slidingpanels.SlidingState

class NewGalleryUXStateSlidingPanelHelper @Inject constructor(private val galleryUXStateController: GalleryUXStateController) :
    SlidePanelStateListener {

    /**
     * Replaceable so callers can change what freezing and unfreezing do.
     */
    var freezeAction: (GalleryUXStateController) -> Unit = { it.freeze() }
    var unfreezeAction: (GalleryUXStateController) -> Unit = { it.unfreeze() }

    private var panelOpened: Boolean = false
    private var inBetweenCount = 0

    override fun onPanelStateChanged(lastState: SlidingState, newState: SlidingState) {
        when (newState) {
            SlidingState.OPEN -> {
                panelOpened = true
                freezeAction.invoke(galleryUXStateController)
            }
            // Every IN_BETWEEN event freezes again and is counted.
            SlidingState.IN_BETWEEN -> {
                freezeAction.invoke(galleryUXStateController)
                inBetweenCount++
            }
            SlidingState.CLOSED -> {
                // One unfreeze is always issued: it balances OPEN's freeze or, if OPEN was not
                // reached, the first counted one. The other counted freezes are released and the
                // count starts again. Example: IN_BETWEEN twice, OPEN, then CLOSED gives 3 freezes
                // and 1 + 2 unfreezes; IN_BETWEEN, then CLOSED gives 1 freeze and 1 unfreeze.
                unfreezeAction.invoke(galleryUXStateController)
                // balance the freezes issued while the panel was in between states
                for (i in (if (panelOpened) 0 else 1) until inBetweenCount) {
                    unfreezeAction.invoke(galleryUXStateController)
                }
                inBetweenCount = 0
                panelOpened = false
            }
            else -> {}
        }
    }
}
