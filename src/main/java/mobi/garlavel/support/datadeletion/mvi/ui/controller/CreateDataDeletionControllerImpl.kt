/*
 * Connects the controller's single data deletion store to a view for the span of a lifecycle. UI
 * events are mapped to store intents. Each state is turned into a view model by the transformer
 * and rendered. Each label becomes a view command. All three bindings run on the main dispatcher
 * and start and stop together.
 */
package mobi.garlavel.support.datadeletion.mvi.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import mobi.garlavel.support.datadeletion.mvi.domain.store.DataDeletionStore
import mobi.garlavel.support.datadeletion.mvi.domain.store.DataDeletionStoreFactory
import mobi.garlavel.support.datadeletion.mvi.ui.transformers.StateToViewModelTransformer
import mobi.garlavel.support.datadeletion.mvi.ui.view.CreateDataDeletionView
import mobi.garlavel.support.datadeletion.mvi.ui.view.CreateDataDeletionView.Command
import mobi.garlavel.support.datadeletion.mvi.ui.view.CreateDataDeletionView.UiEvent
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class CreateDataDeletionControllerImpl @Inject internal constructor(
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val stateToViewModelTransformer: StateToViewModelTransformer,
    storeFactory: DataDeletionStoreFactory
) : CreateDataDeletionController {

    /**
     * One store per controller; the factory keeps it across configuration changes.
     */
    private val store = storeFactory.create()

    override fun onViewCreated(view: CreateDataDeletionView, lifecycle: Lifecycle) {
        // Each call adds a new set of bindings to the same store, so two calls for one lifecycle
        // would bind the view twice.
        lifecycle.bind(BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.mainDispatcher) {
            bindViewEvents(view)
            bindStateToViewModel(view)
            bindLabels(view)
        }
    }

    private fun BindingsBuilder.bindViewEvents(view: CreateDataDeletionView) {
        view.events.map { toIntent(it) } bindTo store
    }

    private fun BindingsBuilder.bindStateToViewModel(view: CreateDataDeletionView) {
        // The view never sees State, only the transformer's Model with ready texts and flags.
        store.states.map { stateToViewModelTransformer(it) } bindTo view
    }

    private fun BindingsBuilder.bindLabels(view: CreateDataDeletionView) {
        // Labels go to handleCommand instead of render, matching the one-shot Command type.
        store.labels.map { toCommand(it) } bindTo { view.handleCommand(it) }
    }

    /**
     * One to one. The dialog's positive and negative buttons arrive as view events and become
     * confirm and cancel.
     */
    private fun toIntent(event: UiEvent): DataDeletionStore.Intent = when (event) {
        UiEvent.BtnCreateRequestClicked -> DataDeletionStore.Intent.CreateRequest
        UiEvent.TvDeletionRequestWithoutAuthClicked -> DataDeletionStore.Intent.CreateRequestWithoutAuth
        is UiEvent.CurrentEmailChanged -> DataDeletionStore.Intent.ChangeEmail(event.email)
        UiEvent.PositiveClicked -> DataDeletionStore.Intent.ConfirmRequest
        UiEvent.NegativeClicked -> DataDeletionStore.Intent.CancelRequest
    }

    /**
     * Each label maps to exactly one command; the snackbar keeps its text.
     */
    private fun toCommand(label: DataDeletionStore.Label): Command = when (label) {
        DataDeletionStore.Label.ShowProgress -> Command.ShowProgress
        DataDeletionStore.Label.HideProgress -> Command.HideProgress
        DataDeletionStore.Label.ShowAttention -> Command.ShowAttentionFragment
        DataDeletionStore.Label.ShowSuccess -> Command.ShowSuccessRequestFragment
        DataDeletionStore.Label.ShowFail -> Command.ShowFailRequestFragment
        is DataDeletionStore.Label.ShowSnackbar -> Command.ShowSnackbar(label.message)
    }
}
