/*
 * Connects one AfBlockingStore to an AfBlockingView for the span of a given lifecycle. States
 * become the view model and, once the status has arrived, a FinishView command; labels become
 * commands as well. The bindings run on the main dispatcher from create to destroy. The launch
 * report and the store's launch intent are registered after the bindings, so on create the view is
 * already subscribed when the store starts.
 */
package mobi.garlavel.af_blocking.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import mobi.garlavel.af_blocking.analytics.AfBlockingFeatureAnalytics
import mobi.garlavel.af_blocking.domain.store.AfBlockingStore
import mobi.garlavel.af_blocking.domain.store.AfBlockingStoreFactory
import mobi.garlavel.af_blocking.ui.transformers.LabelToCommandTransformer
import mobi.garlavel.af_blocking.ui.transformers.StateToCommandTransformer
import mobi.garlavel.af_blocking.ui.transformers.StateToModelTransformer
import mobi.garlavel.af_blocking.ui.view.AfBlockingView
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class AfBlockingControllerImpl @Inject constructor(
    afBlockingStoreFactory: AfBlockingStoreFactory,
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val labelToCommandTransformer: LabelToCommandTransformer,
    private val stateToModelTransformer: StateToModelTransformer,
    private val stateToCommandTransformer: StateToCommandTransformer,
    private val analytics: AfBlockingFeatureAnalytics
) : AfBlockingController {

    /**
     * Created once per controller, so repeated onViewCreated calls bind to the same store and its
     * state.
     */
    private val store: AfBlockingStore = afBlockingStoreFactory.create()

    override fun onViewCreated(view: AfBlockingView, lifecycle: Lifecycle) {
        lifecycle.bind(BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.mainDispatcher) {
            bindStates(view)
            bindCommands(view)
        }
        lifecycle.doOnCreate {
            analytics.featureIsLaunched()
            store.accept(AfBlockingStore.Intent.OnStoreIsLaunched)
        }
    }

    private fun BindingsBuilder.bindStates(view: AfBlockingView) {
        store.states.map { stateToModelTransformer(it) } bindTo view
        // Fires on every state emission that has the status set, so a re-created view finishes at
        // once. The view's finish guard absorbs repeated FinishView commands.
        store.states.mapNotNull { stateToCommandTransformer(it) } bindTo { view.handleCommand(it) }
    }

    private fun BindingsBuilder.bindCommands(view: AfBlockingView) {
        // A second route to FinishView, coming from the store's FeatureShouldBeFinished label
        // rather than from state.
        store.labels.mapNotNull { labelToCommandTransformer(it) } bindTo { view.handleCommand(it) }
    }
}
