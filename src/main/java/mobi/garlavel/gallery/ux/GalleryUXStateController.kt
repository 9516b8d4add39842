/*
 * Tracks whether the gallery is frozen and whether swiping is allowed, and tells listeners and Rx
 * subscribers when either one flips. Frozen is derived: it is true while a freeze() lacks a
 * matching unfreeze() or while either panel flag is set. Each write to those three backing values
 * recomputes it, and setFrozen notifies only on a real change. Swipe uses a separate nesting
 * counter. Neither counter drops below zero, so extra enableSwipe or unfreeze calls are absorbed.
 */
package mobi.garlavel.gallery.ux

import androidx.collection.ArraySet
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.properties.Delegates
import mobi.garlavel.di.scope.GalleryScope

@GalleryScope
class GalleryUXStateController @Inject constructor() {
    /**
     * As a set, this keeps a listener added twice only once, and one remove call detaches it.
     */
    private val listeners: MutableSet<OnGalleryStateChangedListener> = ArraySet()
    private val stateChangedSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * The observable delegate fires on every assignment, even an unchanged value; setFrozen
     * filters out the no-op cases.
     */
    private var topPanelFrozenProperty by Delegates.observable(false) { _, _, _ -> setFrozen(isPanelOrFreezingActive()) }
    private var bottomPanelFrozenProperty by Delegates.observable(false) { _, _, _ -> setFrozen(isPanelOrFreezingActive()) }
    private var frozen = false
    private var freezingsCountProperty: Int by Delegates.observable(0) { _, _, _ -> setFrozen(isPanelOrFreezingActive()) }
    private var swipeDisableCount = 0

    var topPanelFrozen: Boolean
        get() = topPanelFrozenProperty
        set(value) {
            topPanelFrozenProperty = value
        }

    var bottomPanelFrozen: Boolean
        get() = bottomPanelFrozenProperty
        set(value) {
            bottomPanelFrozenProperty = value
        }

    /**
     * Listeners run before the subject emits. Neither receives the new state, so both must read
     * isFrozen or isSwipeEnabled.
     */
    private fun notifyListeners() {
        for (listener in listeners) {
            listener.onGalleryStateChanged()
        }
        stateChangedSubject.onNext(Unit)
    }

    private fun setFrozen(frozen: Boolean) {
        if (frozen != this.frozen) {
            this.frozen = frozen
            notifyListeners()
        }
    }

    private fun updateSwipeDisableCount(newSwipeDisableCount: Int) {
        val oldSwipeDisableCount = this.swipeDisableCount
        this.swipeDisableCount = newSwipeDisableCount
        onSwipeStateChanged(oldSwipeDisableCount, newSwipeDisableCount)
    }

    private var freezingsCount: Int
        get() = freezingsCountProperty
        set(value) {
            freezingsCountProperty = value
        }

    private fun isPanelOrFreezingActive(): Boolean {
        return freezingsCount > 0 || topPanelFrozen || bottomPanelFrozen
    }

    private fun onSwipeStateChanged(oldSwipeDisableCount: Int, newSwipesDisableCount: Int) {
        // Only crossings between zero and non-zero count. Going 0→1 or 1→0 notifies; 1→2 and 2→1
        // do not.
        val isDisablingSwipe = oldSwipeDisableCount == 0 && newSwipesDisableCount != 0
        val isEnablingSwipe = oldSwipeDisableCount != 0 && newSwipesDisableCount == 0
        if (isDisablingSwipe || isEnablingSwipe) {
            notifyListeners()
        }
    }

    fun addOnGalleryStateChangedListener(listener: OnGalleryStateChangedListener) {
        listeners.add(listener)
    }

    fun removeOnGalleryStateChangedListener(listener: OnGalleryStateChangedListener) {
        listeners.remove(listener)
    }

    fun disableSwipe() {
        updateSwipeDisableCount(swipeDisableCount + 1)
    }

    fun enableSwipe() {
        updateSwipeDisableCount((swipeDisableCount - 1).coerceAtLeast(0))
    }

    fun freeze() {
        freezingsCount++
    }

    fun unfreeze() {
        freezingsCount = (freezingsCount - 1).coerceAtLeast(0)
    }

    /**
     * Being a PublishSubject, it emits only changes that happen after subscribing and does not
     * replay the current state.
     */
    val onGalleryStateChangedObservable: Observable<Unit>
        get() = stateChangedSubject

    fun isFrozen(): Boolean {
        return frozen
    }

    fun isSwipeEnabled(): Boolean {
        return swipeDisableCount == 0
    }

    interface OnGalleryStateChangedListener {
        fun onGalleryStateChanged()
    }
}
