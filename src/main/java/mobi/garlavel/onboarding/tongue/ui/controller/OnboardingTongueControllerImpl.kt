/*
 * Wires an onboarding tongue view to its MVI store while a lifecycle is alive. On create, store
 * states are mapped to view models and pushed to the view, view events become store intents, and
 * the store's exit label becomes an exit command on the view. The store then receives its launch
 * intent.
 */
package mobi.garlavel.onboarding.tongue.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import mobi.garlavel.common.extensions.throttleFirst
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.onboarding.tongue.store.OnboardingTongueStore
import mobi.garlavel.onboarding.tongue.store.OnboardingTongueStoreFactory
import mobi.garlavel.onboarding.tongue.ui.transformers.StateToViewModelTransformer
import mobi.garlavel.onboarding.tongue.ui.transformers.UIEventToIntentTransformer
import mobi.garlavel.onboarding.tongue.ui.view.OnboardingTongueView
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

@FragmentScope
class OnboardingTongueControllerImpl @Inject constructor(
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val stateToViewModelTransformer: StateToViewModelTransformer,
    private val uiEventToIntentTransformer: UIEventToIntentTransformer,
    onboardingTongueStoreFactory: OnboardingTongueStoreFactory,
) : OnboardingTongueController {

    /**
     * Built once when the controller is constructed, so every onViewCreated call on this instance
     * binds to the same store.
     */
    private val store: OnboardingTongueStore = onboardingTongueStoreFactory.create()

    override fun onViewCreated(view: OnboardingTongueView, lifecycle: Lifecycle) {
        // CREATE_DESTROY starts these bindings on create and stops them on destroy, collecting on
        // the main dispatcher.
        lifecycle.bind(BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.mainDispatcher) {
            bindStates(view = view)
            bindViewEvents(view = view)
            bindExit(view = view)
        }
        // Registered after bind, so on create the bindings are set up before the store receives
        // its launch intent.
        lifecycle.doOnCreate {
            store.accept(intent = OnboardingTongueStore.Intent.OnStoreIsLaunched)
        }
    }

    private fun BindingsBuilder.bindStates(view: OnboardingTongueView) {
        store.states.map { stateToViewModelTransformer(state = it) } bindTo view
    }

    /**
     * Rapid events are limited by throttleFirst using the 200 constant, then mapped to intents;
     * events the transformer maps to null are dropped.
     */
    private fun BindingsBuilder.bindViewEvents(view: OnboardingTongueView) {
        view.events
            .throttleFirst(EVENT_TO_INTENT_THROTTLE_FIRST_MLS)
            .mapNotNull { uiEventToIntentTransformer(uiEvent = it) } bindTo store
    }

    /**
     * Only Exit labels pass, and consecutive equal ones collapse into a single exit command.
     */
    private fun BindingsBuilder.bindExit(view: OnboardingTongueView) {
        store.labels
            .filterIsInstance<OnboardingTongueStore.Label.Exit>()
            .distinctUntilChanged() bindTo { view.handleCommand(command = OnboardingTongueView.Command.Exit) }
    }

    private companion object {
        const val EVENT_TO_INTENT_THROTTLE_FIRST_MLS = 200L
    }
}
