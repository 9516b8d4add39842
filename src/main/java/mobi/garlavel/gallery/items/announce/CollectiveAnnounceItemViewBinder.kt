/*
 * Reuses the collective item binding for the announce list and changes only which analytics event
 * a tap records.
 */
package mobi.garlavel.gallery.items.announce

import android.content.Context
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.items.elements.collective.ElementCollectiveItemViewBinder
import mobi.garlavel.gallery.items.elements.collective.base.BaseElementCollectiveInteractions

class CollectiveAnnounceItemViewBinder @Inject constructor(
    context: Context,
    innerEventsTracker: InnerEventsTracker,
    interactions: BaseElementCollectiveInteractions
) : ElementCollectiveItemViewBinder(context, innerEventsTracker, interactions) {
    /**
     * Records the open-collective event, the same one the announce screen's button sends.
     */
    override fun trackCollectiveTapped(innerEventsTracker: InnerEventsTracker) {
        innerEventsTracker.trackIEOpenCollectiveTapped()
    }
}
