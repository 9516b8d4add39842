/*
 * Connects the settings store to the view and to the host. View events become intents, states
 * become a view model, labels become view commands or host calls, and pending requests open host
 * screens. The store is created and refreshed once per controller, while onViewCreated binds a new
 * view each time. Pending requests reach the host only while a callback is set; a newly bound view
 * sees the current state again.
 */
package mobi.garlavel.profile.settings.mvi.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import mobi.garlavel.profile.settings.mvi.analytics.ProfileSettingsAnalytics
import mobi.garlavel.profile.settings.mvi.domain.store.SettingsStore
import mobi.garlavel.profile.settings.mvi.domain.store.SettingsStoreFactory
import mobi.garlavel.profile.settings.mvi.ui.transformers.LabelToCommandTransformer
import mobi.garlavel.profile.settings.mvi.ui.transformers.PendingRequestToCommandTransformer
import mobi.garlavel.profile.settings.mvi.ui.transformers.StateToViewModelTransformer
import mobi.garlavel.profile.settings.mvi.ui.transformers.UiEventToIntentTransformer
import mobi.garlavel.profile.settings.mvi.ui.view.ProfileSettingsView
import mobi.garlavel.profile.settings.mvi.utils.contracts.ContractResult
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class ProfileSettingsControllerImpl @Inject constructor(
    settingsStoreFactory: SettingsStoreFactory,
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val stateToViewModelTransformer: StateToViewModelTransformer,
    private val uiEventToIntentTransformer: UiEventToIntentTransformer,
    private val pendingRequestToCommandTransformer: PendingRequestToCommandTransformer,
    private val labelToCommandTransformer: LabelToCommandTransformer,
    private val profileSettingsAnalytics: ProfileSettingsAnalytics
) : ProfileSettingsController {

    /**
     * One store per controller; the factory keeps it across configuration changes. The profile is
     * reloaded each time the screen is made.
     */
    private val store = settingsStoreFactory.create().also { it.accept(SettingsStore.Intent.Refresh) }

    /**
     * Host labels that arrive while this is null are dropped.
     */
    private var callback: ProfileSettingsController.Callback? = null

    override fun setCallback(callback: ProfileSettingsController.Callback?) {
        this.callback = callback
    }

    override fun onViewCreated(view: ProfileSettingsView, lifecycle: Lifecycle) {
        // The bindings start on the lifecycle's create and stop on its destroy, and they are
        // collected on the main dispatcher.
        lifecycle.bind(BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.mainDispatcher) {
            bindViewEvents(view)
            bindStateToViewModel(view)
            bindLabels(view)
            bindPendingRequests()
        }
    }

    private fun BindingsBuilder.bindViewEvents(view: ProfileSettingsView) {
        view.events
            .onEach { event ->
                if (event is ProfileSettingsView.UiEvent.SettingClicked) {
                    // Only setting clicks are tracked, and this happens before the event is mapped
                    // to an intent.
                    profileSettingsAnalytics.trackSettingClicked(event.settingType)
                }
            }
            .map { uiEventToIntentTransformer(it) } bindTo store
    }

    private fun BindingsBuilder.bindStateToViewModel(view: ProfileSettingsView) {
        // Every state is mapped to a full view model, not just the fields that changed.
        store.states.map { stateToViewModelTransformer(it) } bindTo view
    }

    private fun BindingsBuilder.bindLabels(view: ProfileSettingsView) {
        // Labels are collected twice, once for the view and once for the host; labels with no view
        // command are filtered out here.
        store.labels.mapNotNull { labelToCommandTransformer(it) } bindTo { view.handleCommand(it) }
        store.labels bindTo { handleHostLabel(it) }
    }

    /**
     * A screen the store asks for is opened once by the host, then the request is cleared.
     */
    private fun BindingsBuilder.bindPendingRequests() {
        // Only a change of the pending request passes, so other state updates do not reopen a
        // screen.
        store.states.map { it.pendingRequest }.distinctUntilChanged() bindTo { request ->
            val host = callback
            // The null that follows the clearing is skipped, as is a request seen with no host
            // set.
            if (request != null && host != null) {
                // The transformer gives a function, which is called with the host to open the
                // screen.
                pendingRequestToCommandTransformer(request)(host)
                // Clearing lets an equal request made later pass distinctUntilChanged again.
                store.accept(SettingsStore.Intent.PendingRequestHandled)
            }
        }
    }

    private fun handleHostLabel(label: SettingsStore.Label) {
        when (label) {
            // A chosen country and a changed profile go only to the host.
            SettingsStore.Label.CountryChosen -> callback?.onCountryChosen()
            is SettingsStore.Label.ProfileChanged -> callback?.setResult(label.profile)
            else -> Unit
        }
    }

    /**
     * All three results feed the same intent, which decides by the result's success and profile.
     */
    override fun privacyChanged(result: ContractResult) = store.accept(SettingsStore.Intent.HandleResult(result))

    override fun phoneChanged(result: ContractResult) = store.accept(SettingsStore.Intent.HandleResult(result))

    override fun emailChanged(result: ContractResult) = store.accept(SettingsStore.Intent.HandleResult(result))
}
