/*
 * Connects a purchases screen to its MVI store for as long as the view exists. When the view is
 * created, bindings on the main dispatcher map store states to view models, view events to store
 * intents, and store labels to view commands. Ordinary events pass through a 500 throttle before
 * reaching the store, while WithoutThrottle events bypass it. Lifecycle callbacks send
 * OnViewCreated on create, hide the shop banner on each start and resume, and have the view remove
 * its listeners on destroy.
 */
package mobi.garlavel.shop.impl.purchases.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import mobi.garlavel.common.extensions.throttleFirst
import mobi.garlavel.shop.api.di.ShopBannerVisibilityProvider
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.purchases.domain.PurchasesStore
import mobi.garlavel.shop.impl.purchases.domain.PurchasesStoreFactory
import mobi.garlavel.shop.impl.purchases.transformers.PurchasesStateToModelTransformer
import mobi.garlavel.shop.impl.purchases.transformers.PurchasesUiEventToIntentTransformer
import mobi.garlavel.shop.impl.purchases.ui.view.PurchasesView
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map

class PurchasesControllerImpl @Inject constructor(
    storeFactory: PurchasesStoreFactory,
    private val stateToModelTransformer: PurchasesStateToModelTransformer,
    private val uiEventToIntentTransformer: PurchasesUiEventToIntentTransformer,
    internal val bannerVisibilityProvider: ShopBannerVisibilityProvider,
    private val dispatchersProvider: CoroutinesDispatchersProvider
) : PurchasesController {

    /**
     * Obtained once at construction, and every binding and callback below shares this instance.
     */
    val store = storeFactory.getOrCreateStore()

    override fun onViewCreated(view: PurchasesView, lifecycle: Lifecycle) {
        // CREATE_DESTROY starts the bindings on create and stops them on destroy, so they stay
        // active across stop and start.
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.mainDispatcher) {
            bindState(view)
            bindIntents(view)
            bindWithoutThrottleIntents(view)
            bindLabelToCommands(view)
        }
        attachCallbacks(lifecycle, view)
    }

    private fun BindingsBuilder.bindWithoutThrottleIntents(view: PurchasesView) {
        // Takes only WithoutThrottle events, which bindIntents excludes, so each event reaches the
        // store by exactly one path.
        view.events.filterIsInstance<PurchasesView.UiEvent.WithoutThrottle>()
            .map(uiEventToIntentTransformer::invoke) bindTo store
    }

    private fun BindingsBuilder.bindLabelToCommands(view: PurchasesView) {
        // Labels become one-shot commands that the view handles directly, separate from the state
        // stream.
        store.labels.map { it.toCommand() } bindTo { command ->
            view.handleCommand(command)
        }
    }

    private fun BindingsBuilder.bindState(view: PurchasesView) {
        store.states.map(stateToModelTransformer::invoke) bindTo view
    }

    private fun BindingsBuilder.bindIntents(view: PurchasesView) {
        view.events
            .filterNot { it is PurchasesView.UiEvent.WithoutThrottle }
            .throttleFirst(500)
            .map(uiEventToIntentTransformer::invoke) bindTo store
    }

    private fun attachCallbacks(lifecycle: Lifecycle, view: PurchasesView) {
        with(lifecycle) {
            doOnCreate {
                store.accept(PurchasesStore.Intent.OnViewCreated)
            }
            // isOneTime = false repeats the callback on every start, not just the first.
            doOnStart(isOneTime = false) {
                bannerVisibilityProvider.setVisible(false)
            }
            doOnResume(isOneTime = false) {
                bannerVisibilityProvider.setVisible(false)
            }
            doOnDestroy {
                view.handleCommand(PurchasesView.Command.RemoveListeners)
            }
        }
    }

    /**
     * CopyCode passes its code into the command, while ShowNetworkError maps to a snackbar with a
     * fixed string resource.
     */
    private fun PurchasesStore.Label.toCommand(): PurchasesView.Command =
        when (this) {
            is PurchasesStore.Label.CopyCode -> PurchasesView.Command.CopyCode(code)
            PurchasesStore.Label.ShowNetworkError -> PurchasesView.Command.ShowSnackBar(
                R.string.social_nets_error_contact_fail
            )
        }
}
