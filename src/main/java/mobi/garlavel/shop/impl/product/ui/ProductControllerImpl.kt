/*
 * Connects a product screen's view to its MVI store. onFragmentCreated must run first: it fetches
 * the store for the product from the factory and hides the shop banner. onViewCreated then binds,
 * on the main dispatcher, from lifecycle create to destroy: store states become view models, UI
 * events become store intents, and store labels become view commands. Once the lifecycle reaches
 * create, the store is sent a single ViewCreated intent.
 */
package mobi.garlavel.shop.impl.product.ui

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import mobi.garlavel.common.extensions.throttleFirst
import mobi.garlavel.shop.api.di.ShopBannerVisibilityProvider
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.domain.Product
import mobi.garlavel.shop.impl.domain.PurchaseStatus
import mobi.garlavel.shop.impl.product.domain.ProductStore
import mobi.garlavel.shop.impl.product.domain.ProductStoreFactory
import mobi.garlavel.shop.impl.product.transformers.ProductStateToModelTransformer
import mobi.garlavel.shop.impl.product.transformers.ProductUiEventToIntentTransformer
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import javax.inject.Inject

internal class ProductControllerImpl @Inject constructor(
    private val productStoreFactory: ProductStoreFactory,
    private val bannerVisibilityProvider: ShopBannerVisibilityProvider,
    private val stateToModelTransformer: ProductStateToModelTransformer,
    private val uiEventToIntentTransformer: ProductUiEventToIntentTransformer,
    private val dispatchersProvider: CoroutinesDispatchersProvider
) : ProductController {

    /**
     * Stays null until onFragmentCreated, so every binding and the ViewCreated intent depend on
     * that call happening first.
     */
    private var store: ProductStore? = null

    /**
     * requireNotNull throws IllegalArgumentException when read before a store has been assigned.
     */
    private val storeSafe: ProductStore get() = requireNotNull(store)

    // Throttled events only; WithoutThrottle events are bound separately
    private fun BindingsBuilder.bindIntents(view: ProductView) {
        // Events are held back by throttleFirst with a 500 ms argument before they become intents.
        view.events
            .filterNot { it is ProductView.UiEvent.WithoutThrottle }
            .throttleFirst(500L)
            .map(uiEventToIntentTransformer::invoke)
            .bindTo(storeSafe)
    }

    /**
     * Labels that map to null are dropped by mapNotNull, so they never reach the view.
     */
    private fun BindingsBuilder.bindLabelToCommands(view: ProductView) {
        storeSafe.labels
            .mapNotNull(::labelToCommand)
            .bindTo(view::handleCommand)
    }

    private fun BindingsBuilder.bindState(view: ProductView) {
        storeSafe.states
            .map(stateToModelTransformer::invoke)
            .bindTo(view)
    }

    /**
     * Skips throttling, so these events reach the store even when they arrive in quick succession.
     */
    private fun BindingsBuilder.bindWithoutThrottleIntents(view: ProductView) {
        view.events
            .filterIsInstance<ProductView.UiEvent.WithoutThrottle>()
            .map(uiEventToIntentTransformer::invoke)
            .bindTo(storeSafe)
    }

    private fun labelToCommand(label: ProductStore.Label): ProductView.Command? =
        when (label) {
            is ProductStore.Label.OpenUrl -> ProductView.Command.OpenUrl(label.url)
            is ProductStore.Label.ShowNetworkError -> statusToCommand(label.status)
            is ProductStore.Label.ShowTosDialog -> ProductView.Command.ShowTosDialog(label.url)
            ProductStore.Label.NavigateToPurchases -> ProductView.Command.NavigateToPurchases
            ProductStore.Label.Close -> ProductView.Command.Close
        }

    /**
     * OUT_OF_BALANCE and OUT_OF_STOCK show alert dialogs, DEFAULT shows a toast, and any other
     * status gives null, so no command is sent.
     */
    private fun statusToCommand(status: PurchaseStatus): ProductView.Command? =
        when (status) {
            PurchaseStatus.OUT_OF_BALANCE -> ProductView.Command.ShowAlertDialog(R.string.shop_out_of_balance)
            PurchaseStatus.OUT_OF_STOCK -> ProductView.Command.ShowAlertDialog(R.string.shop_miss_product)
            PurchaseStatus.DEFAULT -> ProductView.Command.ShowToast(R.string.social_nets_error_contact_fail)
            else -> null
        }

    override fun onFragmentCreated(productId: String, product: Product?) {
        // Replaced on each call, so a later product ID points every later binding at the new
        // store.
        store = productStoreFactory.getOrCreateStore(productId, product)
        bannerVisibilityProvider.setVisible(false)
    }

    override fun onViewCreated(view: ProductView, lifecycle: Lifecycle) {
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.mainDispatcher) {
            bindState(view)
            bindIntents(view)
            bindWithoutThrottleIntents(view)
            bindLabelToCommands(view)
        }
        // Added after the bindings are set up. The callback removes itself, so ViewCreated is sent
        // only on the first onCreate it receives.
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onCreate() {
                lifecycle.unsubscribe(this)
                storeSafe.accept(ProductStore.Intent.ViewCreated)
            }
        })
    }
}
