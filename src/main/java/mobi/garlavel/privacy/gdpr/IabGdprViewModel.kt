package mobi.garlavel.privacy.gdpr

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import mobi.garlavel.privacy.gdpr.data.GvlModel
import mobi.garlavel.privacy.gdpr.data.GvlNotificationData
import mobi.garlavel.util.Optional

/**
 * The state of the GDPR consent dialog, shared by its presenters and binders: the shown layer
 * (0 the first, 1 the second), the expanded sections of the second layer, the loaded vendor list
 * and the user's choices. Layer, expanded sections and choices survive a process restart.
 */
class IabGdprViewModel(private val savedState: SavedStateHandle) : ViewModel() {

    private val dialogTypeSubject = BehaviorSubject.createDefault(savedState.get<Int>(DIALOG_TYPE_KEY) ?: 0)

    private val expandedItemsSubject =
        BehaviorSubject.createDefault<List<Int>>(savedState.get<ArrayList<Int>>(EXPANDED_ITEMS_KEY) ?: ArrayList())

    private val gvlSubject = BehaviorSubject.create<GvlModel>()

    private val notificationsSubject =
        BehaviorSubject.createDefault(Optional(savedState.get<GvlNotificationData>(NOTIFICATIONS_KEY)))

    val dialogTypeObservable: Observable<Int>
        get() = dialogTypeSubject

    val expandedItemsObservable: Observable<List<Int>>
        get() = expandedItemsSubject

    /**
     * Emits once the vendor list has been received, then every newer one.
     */
    val gvl: Observable<GvlModel>
        get() = gvlSubject

    /**
     * An empty Optional until the choices are built from the vendor list.
     */
    val notificationsObservable: Observable<Optional<GvlNotificationData>>
        get() = notificationsSubject

    /**
     * A copy: change it and assign it back.
     */
    var expandedItems: MutableList<Int>
        get() = ArrayList(expandedItemsSubject.value ?: emptyList())
        set(value) {
            val items = ArrayList(value)
            savedState[EXPANDED_ITEMS_KEY] = items
            expandedItemsSubject.onNext(items)
        }

    /**
     * Assigning (even the same, changed object) tells every observer.
     */
    var notifications: GvlNotificationData?
        get() = notificationsSubject.value?.takeUnless { it.isEmpty() }?.get()
        set(value) {
            savedState[NOTIFICATIONS_KEY] = value
            notificationsSubject.onNext(Optional(value))
        }

    fun moveTo(dialogType: Int) {
        savedState[DIALOG_TYPE_KEY] = dialogType
        dialogTypeSubject.onNext(dialogType)
    }

    fun receivedGvl(gvl: GvlModel) {
        gvlSubject.onNext(gvl)
    }

    private companion object {
        const val DIALOG_TYPE_KEY = "mobi.garlavel.privacy.gdpr.IabGdprViewModel.DIALOG_TYPE"
        const val EXPANDED_ITEMS_KEY = "mobi.garlavel.privacy.gdpr.IabGdprViewModel.EXPANDED_ITEMS"
        const val NOTIFICATIONS_KEY = "mobi.garlavel.privacy.gdpr.IabGdprViewModel.NOTIFICATIONS"
    }
}
