package mobi.garlavel.extraElements

import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.content.extraElements.ExtraElement

/**
 * The extra elements of the session that may still be shown.
 */
interface ExtraElementsProviderInterface {

    fun getElementToShow(trackingValueProvider: TrackingValueProvider?): ExtraElement?

    fun hasElements(): Boolean

    fun removeViewedElement(trackingValueProvider: TrackingValueProvider, extraElement: ExtraElement?): Boolean
}
