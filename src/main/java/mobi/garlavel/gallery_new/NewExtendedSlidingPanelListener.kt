/*
 * Reports when the user expands the comments panel. The report carries the current content,
 * whether a tap or a swipe opened it, whether the overlay content can scroll vertically, and the
 * tracking category and value. Callers set the current content before the panel opens, and may
 * mark the next expansion as coming from a button or as one to suppress.
 */
package mobi.garlavel.gallery_new

import android.view.View
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.content.GarlaVel

@GalleryScope
class NewExtendedSlidingPanelListener @Inject constructor(private val innerEventsTracker: InnerEventsTracker,
                                                              private val overlayController: NewOverlayController,
                                                              private val trackingValueProvider: TrackingValueProvider) : SlidingUpPanelLayout.SimplePanelSlideListener() {
    /**
     * While this is null, expansions are not tracked, but they still clear the button mark.
     */
    private var currentContent: GarlaVel? = null
    private var skipNextOpenEvent: Boolean = false
    private var openedByButton: Boolean = false

    override fun onPanelStateChanged(panel: View?, previousState: SlidingUpPanelLayout.PanelState?, newState: SlidingUpPanelLayout.PanelState?) {
        // A suppressed open is consumed only by an expansion, so intermediate states leave the
        // flag set.
        if (skipNextOpenEvent && newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            skipNextOpenEvent = false
            // Returning here also leaves openedByButton set, so a button mark survives a
            // suppressed expansion and applies to the next tracked one.
            return
        }
        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            currentContent?.let {
                val openMethod = if (openedByButton) "tap" else "swipe"
                innerEventsTracker.trackUserOpenComments(it, openMethod, overlayController.isContentCanVerticalScroll(),
                        trackingValueProvider.category, trackingValueProvider.value)

            }
            // This is reset on every unsuppressed expansion, even with no content, so a button
            // mark never carries past one open.
            openedByButton = false
        }
    }

    fun updateCurrentContent(content: GarlaVel?) {
        currentContent = content
    }

    fun ignoreNextOpenEvent() {
        skipNextOpenEvent = true
    }

    fun nextOpenEventProduceByButton() {
        openedByButton = true
    }
}
