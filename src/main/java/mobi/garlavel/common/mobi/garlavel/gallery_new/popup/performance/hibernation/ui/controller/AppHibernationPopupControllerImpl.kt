/*
 * Connects the hibernation popup view to its store for the life of a lifecycle. View events are
 * debounced and turned into store intents, and store states are turned into view models.
 * RequestPermission and Exit labels become view commands. The single store made at construction is
 * shared by every binding and by updatePermissionStatus. The popup exits either on an Exit label
 * or when a state reports the permission as granted.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store.AppHibernationPopupStore
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store.AppHibernationPopupStoreFactory
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.transformers.StateToViewModelTransformer
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.transformers.UiEventToIntentTransformer
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.view.AppHibernationPopupView
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class AppHibernationPopupControllerImpl @Inject constructor(
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val uiEventToIntentTransformer: UiEventToIntentTransformer,
    private val stateToViewModelTransformer: StateToViewModelTransformer,
    storeFactory: AppHibernationPopupStoreFactory
) : AppHibernationPopupController {

    private val store = storeFactory.create()

    override fun onViewCreated(view: AppHibernationPopupView, lifecycle: Lifecycle) {
        // Bindings are active from lifecycle create to destroy and run on the main dispatcher.
        lifecycle.bind(BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.mainDispatcher) {
            bindViewEventToIntent(view)
            bindStateToViewModel(view)
            bindRequestPermission(view)
            bindExit(view)
        }
    }

    @OptIn(FlowPreview::class)
    private fun BindingsBuilder.bindViewEventToIntent(view: AppHibernationPopupView) {
        // Debounce keeps only the last event of a burst: two taps 100 ms apart send one intent,
        // 300 ms after the second. Events the transformer maps to null never reach the store.
        view.events.debounce(300L).mapNotNull(uiEventToIntentTransformer) bindTo store
    }

    private fun BindingsBuilder.bindStateToViewModel(view: AppHibernationPopupView) {
        // States the transformer maps to null are not rendered.
        store.states.mapNotNull(stateToViewModelTransformer) bindTo view
    }

    private fun BindingsBuilder.bindRequestPermission(view: AppHibernationPopupView) {
        store.labels.filterIsInstance<AppHibernationPopupStore.Label.RequestPermission>() bindTo {
            view.handleCommand(AppHibernationPopupView.Command.RequestPermission)
        }
    }

    private fun BindingsBuilder.bindExit(view: AppHibernationPopupView) {
        // Consecutive equal Exit labels send the command only once.
        store.labels.filterIsInstance<AppHibernationPopupStore.Label.Exit>().distinctUntilChanged() bindTo {
            view.handleCommand(AppHibernationPopupView.Command.Exit)
        }

        // Close the popup once the permission has been granted
        store.states.filter { it.isGranted }.distinctUntilChanged() bindTo {
            // distinctUntilChanged compares whole states, so any other field changing while
            // granted sends Exit again, possibly after an Exit label already did.
            view.handleCommand(AppHibernationPopupView.Command.Exit)
        }
    }

    override fun updatePermissionStatus(isGranted: Boolean) {
        // A state with isGranted true then closes the popup through the binding in bindExit.
        store.accept(AppHibernationPopupStore.Intent.UpdateStatus(isGranted))
    }

    companion object
}
