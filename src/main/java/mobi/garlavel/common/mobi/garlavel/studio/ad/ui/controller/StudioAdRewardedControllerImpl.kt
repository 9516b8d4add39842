/*
 * Connects a rewarded-ad view to its MVIKotlin store for the length of the view's lifecycle. View
 * events are throttled, turned into intents and fed to the store; store states become view
 * commands, and store labels map straight to commands. Every binding runs on the main dispatcher
 * from create to destroy. On create, the view also gets a single command to start its timer.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import javax.inject.Inject
import kotlinx.coroutines.flow.mapNotNull
import mobi.garlavel.common.extensions.throttleFirst
import mobi.garlavel.common.mobi.garlavel.studio.ad.store.StudioAdRewardedStore.Label
import mobi.garlavel.common.mobi.garlavel.studio.ad.store.StudioAdRewardedStoreFactory
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.transformers.StateToCommandTransformer
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.transformers.UiEventToIntentTransformer
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.view.StudioAdRewardedView
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.view.StudioAdRewardedView.Command
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class StudioAdRewardedControllerImpl @Inject constructor(
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val uiEventToIntentTransformer: UiEventToIntentTransformer,
    private val stateToCommandTransformer: StateToCommandTransformer,
    storeFactory: StudioAdRewardedStoreFactory
) : StudioAdRewardedController {

    companion object {
        /**
         * Passed to throttleFirst in bindViewEventToIntent, despite the debounce name.
         */
        const val EVENT_TO_INTENT_DEBOUNCE_TIMEOUT = 300L
    }

    /**
     * Created once per controller and shared by all three bindings, so every call to onViewCreated
     * binds to this same store.
     */
    private val store = storeFactory.create()

    override fun onViewCreated(view: StudioAdRewardedView, lifecycle: Lifecycle) {
        // CREATE_DESTROY starts the bindings on create and cancels them on destroy.
        lifecycle.bind(BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.mainDispatcher) {
            bindViewEventToIntent(view)
            bindStateToCommand(view)
            bindLabels(view)
        }

        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onCreate() {
                // Removing itself inside onCreate means StartTimerShowAd is sent only once per
                // subscription.
                lifecycle.unsubscribe(this)
                view.handleCommand(Command.StartTimerShowAd)
            }
        })
    }

    private fun BindingsBuilder.bindLabels(view: StudioAdRewardedView) {
        // The when is used as an expression without an else, so any new Label type needs its own
        // branch here.
        store.labels bindTo { label ->
            when (label) {
                Label.CancelTimerShowAd -> Command.CancelTimerShowAd
                Label.HideDialog -> Command.HideDialog
            }.also { command ->
                view.handleCommand(command)
            }
        }
    }

    private fun BindingsBuilder.bindStateToCommand(view: StudioAdRewardedView) {
        store.states
            .mapNotNull { state -> stateToCommandTransformer(state) }
            .bindTo { command -> dispatchCommand(view, command) }
    }

    private fun BindingsBuilder.bindViewEventToIntent(view: StudioAdRewardedView) {
        view.events
            .throttleFirst(EVENT_TO_INTENT_DEBOUNCE_TIMEOUT)
            .mapNotNull { event -> uiEventToIntentTransformer(event) }
            .bindTo(store)
    }

    /**
     * A suspend wrapper so it can serve as the handler for bindTo in bindStateToCommand.
     */
    private suspend fun dispatchCommand(view: StudioAdRewardedView, command: Command) {
        view.handleCommand(command)
    }
}
