/*
 * Picks the extra element to show next from the session's current list and keeps a payload
 * prefetched. From construction until onCleared it observes the session's extraElements LiveData;
 * each emission clears all payloads and then, if neither vertical feed mode is on and the resource
 * succeeded, loads the payload of the first prefetchable element. getElementToShow and
 * removeViewedElement read the same session list, and both prefetch again after a miss or a
 * successful removal.
 */
package mobi.garlavel.extraElements

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.extraElements.criterions.ExtraElementCriterion
import mobi.garlavel.extraElements.criterions.ExtraElementVerticalFeedCriterion
import mobi.garlavel.extraElements.session.ElementsUISessionDataManager
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.extraElements.ExtraElement

@ActivityScope
class ExtraElementsProvider(
    private val payloadViewModel: PayloadViewModel,
    private val extraElementCriterion: ExtraElementCriterion,
    private val elementsUISessionDataManager: ElementsUISessionDataManager,
    private val verticalFeedCriterion: VerticalFeedCriterion,
    private val extraElementsVerticalFeedCriterion: ExtraElementVerticalFeedCriterion,
    private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
) : ViewModel(), ExtraElementsProviderInterface {

    /**
     * Kept in a field so the instance given to observeForever is the one removed in onCleared; a
     * fresh lambda there would leave the observer attached.
     */
    private val elementsObserver = Observer<Resource<List<ExtraElement>>> { resource -> onExtraElementsChanged(resource) }

    init {
        elementsUISessionDataManager.extraElements.observeForever(elementsObserver)
    }

    private fun onExtraElementsChanged(resource: Resource<List<ExtraElement>>) {
        // Runs before the checks, so payloads are dropped even when the resource is not a success
        // or a vertical feed is on.
        payloadViewModel.clearAll()
        if (!verticalFeedCriterion.isVerticalFeedEnabled
            && !verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled
            && Resource.isSuccess(resource)
        ) {
            prefetchFirstElement()
        }
    }

    private fun prefetchFirstElement() {
        currentElements()
            .firstOrNull { extraElementCriterion.elementCanBePrefetched(it) }
            ?.let { payloadViewModel.load(it.type) }
    }

    override fun onCleared() {
        elementsUISessionDataManager.extraElements.removeObserver(elementsObserver)
        super.onCleared()
    }

    override fun getElementToShow(trackingValueProvider: TrackingValueProvider?): ExtraElement? {
        // Returns null early when hasElements is false, e.g. for an empty list, or when the
        // vertical feed is on but its extra-element flag is off.
        if (!hasElements()) {
            return null
        }

        val elementToShow = currentElements()
            .firstOrNull { extraElementCriterion.elementCanBeShown(it, trackingValueProvider) }

        // When no element passes elementCanBeShown, the first prefetchable one still gets its
        // payload loaded before null is returned.
        if (elementToShow == null) {
            prefetchFirstElement()
        }
        return elementToShow
    }

    override fun hasElements(): Boolean = when {
        currentElements().isEmpty() -> false
        verticalFeedCriterion.isVerticalFeedEnabled -> extraElementsVerticalFeedCriterion.isExtraElementVerticalFeedEnabled
        // The barrel branch and else both give true, so a non-empty list counts unless the plain
        // vertical feed gate says otherwise.
        verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled -> true
        else -> true
    }

    override fun removeViewedElement(
        trackingValueProvider: TrackingValueProvider,
        extraElement: ExtraElement?
    ): Boolean {
        val extraElementType = extraElement?.type
        // True only when a type is present and the session manager reports a removal; the
        // remaining list is then prefetched from again.
        return if (extraElementType != null && elementsUISessionDataManager.removeElement(extraElementType)) {
            prefetchFirstElement()
            true
        } else {
            false
        }
    }

    private fun currentElements(): List<ExtraElement> = elementsUISessionDataManager.currentExtraElements
}
