/*
 * Builds or reuses the product store. The store survives recreation through an instance keeper,
 * and its state through a state keeper, both looked up under one keeper name. getOrCreateStore
 * first takes any saved state, or else builds a fresh one from the id, the optional product and
 * the stored terms agreement. It then returns the kept store or creates one with the shared
 * reducer, a new executor and a bootstrapper that dispatches the load action. Finally it registers
 * the store's current state for saving.
 */
package mobi.garlavel.shop.impl.product.domain

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper
import javax.inject.Inject
import mobi.garlavel.common.di.KeeperFactory
import mobi.garlavel.shop.impl.domain.Product
import mobi.garlavel.shop.impl.product.domain.ProductStore.Action
import mobi.garlavel.shop.impl.product.domain.ProductStore.Intent
import mobi.garlavel.shop.impl.product.domain.ProductStore.Label
import mobi.garlavel.shop.impl.product.domain.ProductStore.Message
import mobi.garlavel.shop.impl.product.domain.ProductStore.State
import mobi.garlavel.shop.impl.remote.repository.ShopRepository
import mobi.garlavel.shop.impl.util.PrefsUtils

internal class ProductStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    keeperFactory: KeeperFactory,
    private val reducer: ProductReducer,
    private val shopRepository: ShopRepository,
    private val prefsUtils: PrefsUtils,
    private val productAnalytics: ProductAnalytics
) {

    private val instanceKeeper: InstanceKeeper = keeperFactory.getInstanceKeeper(KEEPER_NAME)
    private val stateKeeper: StateKeeper = keeperFactory.getStateKeeper(KEEPER_NAME)
    private val stateKeyLazy = lazy { ProductStore::class.java.name }
    /**
     * Created once per factory, so every store this factory makes shares one bootstrapper
     * instance.
     */
    private val bootstrapperLazy = lazy {
        object : CoroutineBootstrapper<Action>() {
            override fun invoke() {
                dispatch(Action.LoadProductDetails)
            }
        }
    }

    fun getOrCreateStore(productId: String, product: Product? = null): ProductStore {
        // Restored state wins over the arguments, so after recreation the productId and product
        // passed in are ignored.
        val savedState = stateKeeper.consume(stateKey, State::class)
        val initialState = savedState ?: createInitialState(productId, product)

        // If the instance keeper already holds a store, that store is returned and initialState
        // goes unused; the lambda runs only on first creation.
        val store = instanceKeeper.getStore { createStore(initialState) }

        // The supplier reads store.state when saving happens, so it captures the latest state
        // rather than the initial one.
        stateKeeper.register(key = stateKey) {
            store.state
        }
        return store
    }

    // Wraps the created store so it can be exposed as ProductStore
    private fun createStore(initialState: State): ProductStore =
        object : ProductStore, Store<Intent, State, Label> by storeFactory.create<Intent, Action, Message, State, Label>(
            name = ProductStore::class.qualifiedName,
            initialState = initialState,
            bootstrapper = bootstrapper,
            executorFactory = { ProductExecutor(shopRepository, prefsUtils, productAnalytics) },
            reducer = reducer
        ) {}

    /**
     * wasTosHandled starts from the persisted agreement flag, so a user who already agreed is not
     * asked again.
     */
    private fun createInitialState(productId: String, product: Product?): ProductStore.State {
        val tosAgreed = prefsUtils.isTosAgreed()
        return State(productId = productId, wasTosHandled = tosAgreed, product = product)
    }

    private val bootstrapper get() = bootstrapperLazy.value
    private val stateKey get() = stateKeyLazy.value

    companion object {
        const val KEEPER_NAME = "PRODUCT_KEEPER_NAME"
    }
}
