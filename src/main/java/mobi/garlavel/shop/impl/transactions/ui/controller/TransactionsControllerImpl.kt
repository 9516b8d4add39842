/*
 * Connects the transactions screen's view to an MVIKotlin store. Store states are mapped to view
 * models, UI events are throttled and turned into store intents, and store labels become view
 * commands. All bindings live from the lifecycle's create to its destroy and run on the main
 * dispatcher. onViewCreated also sends the store OnViewCreated once and hides the shop banner on
 * every start and resume.
 */
package mobi.garlavel.shop.impl.transactions.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map
import mobi.garlavel.common.extensions.throttleFirst
import mobi.garlavel.shop.api.di.ShopBannerVisibilityProvider
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.transactions.domain.TransactionsStore
import mobi.garlavel.shop.impl.transactions.domain.TransactionsStoreFactory
import mobi.garlavel.shop.impl.transactions.transformers.TransactionsStateToModelTransformer
import mobi.garlavel.shop.impl.transactions.transformers.TransactionsUiEventToIntentTransformer
import mobi.garlavel.shop.impl.transactions.ui.view.TransactionsView
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import javax.inject.Inject

class TransactionsControllerImpl @Inject constructor(
    storeFactory: TransactionsStoreFactory,
    private val stateToModelTransformer: TransactionsStateToModelTransformer,
    private val uiEventToIntentTransformer: TransactionsUiEventToIntentTransformer,
    internal val bannerVisibilityProvider: ShopBannerVisibilityProvider,
    private val dispatchersProvider: CoroutinesDispatchersProvider
) : TransactionsController {

    /**
     * The store is fetched from the factory once, when the controller is built, and every binding
     * and callback uses it.
     */
    val store = storeFactory.getOrCreateStore()

    private fun attachCallbacks(lifecycle: Lifecycle) {
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onCreate() {
                // The callback unsubscribes itself first, so OnViewCreated reaches the store only
                // once for this lifecycle.
                lifecycle.unsubscribe(this)
                store.accept(TransactionsStore.Intent.OnViewCreated)
            }
        })
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onStart() {
                bannerVisibilityProvider.setVisible(false)
            }
        })
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onResume() {
                bannerVisibilityProvider.setVisible(false)
            }
        })
    }

    private fun BindingsBuilder.bindIntents(view: TransactionsView) {
        // Each event passes through throttleFirst with a 500 ms window before it is mapped and
        // sent to the store as an intent.
        view.events.throttleFirst(500L).map(uiEventToIntentTransformer) bindTo store
    }

    private fun BindingsBuilder.bindLabelToCommands(view: TransactionsView) {
        store.labels.map(::labelToCommand) bindTo { command -> view.handleCommand(command) }
    }

    private fun BindingsBuilder.bindState(view: TransactionsView) {
        store.states.map(stateToModelTransformer) bindTo view
    }

    override fun onViewCreated(view: TransactionsView, lifecycle: Lifecycle) {
        // With CREATE_DESTROY, the bindings start at onCreate and stop at onDestroy.
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.mainDispatcher) {
            bindState(view)
            bindIntents(view)
            bindLabelToCommands(view)
        }
        // The callbacks are subscribed after the binder's own subscription, so they come later in
        // the lifecycle's callback list.
        attachCallbacks(lifecycle)
    }

    private fun labelToCommand(label: TransactionsStore.Label): TransactionsView.Command =
        when (label) {
            TransactionsStore.Label.ShowNetworkError ->
                TransactionsView.Command.ShowSnackBar(R.string.social_nets_error_contact_fail)
        }
}
