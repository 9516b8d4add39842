/*
 * Connects the ask-review view to its store for one view lifetime. States pass through the state
 * transformer into the view, view events become intents through the event transformer, and store
 * labels become view commands. Once the bindings are declared, the launch intent is sent.
 */
package mobi.garlavel.onboarding.ask_review.horizontal.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import mobi.garlavel.onboarding.ask_review.horizontal.store.OnboardingAskReviewStore
import mobi.garlavel.onboarding.ask_review.horizontal.store.OnboardingAskReviewStoreFactory
import mobi.garlavel.onboarding.ask_review.horizontal.ui.transformers.StateToViewModelTransformer
import mobi.garlavel.onboarding.ask_review.horizontal.ui.transformers.UIEventToIntentTransformer
import mobi.garlavel.onboarding.ask_review.horizontal.ui.view.OnboardingAskReviewView
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class OnboardingAskReviewControllerImpl @Inject constructor(
    private val coroutinesDispatchersProvider: CoroutinesDispatchersProvider,
    private val stateToViewModelTransformer: StateToViewModelTransformer,
    private val uiEventToIntentTransformer: UIEventToIntentTransformer,
    storeFactory: OnboardingAskReviewStoreFactory
) : OnboardingAskReviewController {

    /**
     * The store lives in the instance keeper, so a recreated view binds to the same store.
     */
    private val store = storeFactory.create()

    override fun onViewCreated(view: OnboardingAskReviewView, lifecycle: Lifecycle) {
        // CREATE_DESTROY ties the bindings to the lifecycle's create and destroy events, and the
        // main dispatcher keeps view calls on the UI thread.
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY, coroutinesDispatchersProvider.mainDispatcher) {
            store.states.map(stateToViewModelTransformer) bindTo view
            view.events.map(uiEventToIntentTransformer) bindTo store
            // Exit is the only label, so the when is exhaustive and maps it one to one to the
            // view's Exit command.
            store.labels.map { label ->
                when (label) {
                    OnboardingAskReviewStore.Label.Exit -> OnboardingAskReviewView.Command.Exit
                }
            } bindTo { command -> view.handleCommand(command) }
        }
        // Sent after the bindings are declared. Each onViewCreated call sends it again, including
        // the call for a recreated view on the kept store.
        store.accept(OnboardingAskReviewStore.Intent.OnStoreIsLaunched)
    }
}
