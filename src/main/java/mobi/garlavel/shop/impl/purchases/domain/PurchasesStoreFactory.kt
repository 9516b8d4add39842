/*
 * Builds the purchases store, or reuses an existing one. It keeps a single store instance in an
 * instance keeper and its State in a state keeper, both obtained under KEEPER_NAME.
 * getOrCreateStore first takes any saved state, then gets or creates the store, then registers a
 * supplier that reads the store's live state so it can be saved again.
 */
package mobi.garlavel.shop.impl.purchases.domain

import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import mobi.garlavel.common.di.KeeperFactory
import mobi.garlavel.shop.api.di.ShopAnalyticsProvider
import mobi.garlavel.shop.impl.remote.repository.ShopRepository
import javax.inject.Inject

class PurchasesStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    keeperFactory: KeeperFactory,
    private val reducer: PurchasesReducer,
    private val repository: ShopRepository,
    private val analyticsProvider: ShopAnalyticsProvider
) {

    private val instanceKeeper = keeperFactory.getInstanceKeeper(KEEPER_NAME)
    private val stateKeeper = keeperFactory.getStateKeeper(KEEPER_NAME)
    /**
     * The state key is the store interface's class name, computed once on first use.
     */
    private val stateKeyLazy = lazy { PurchasesStore::class.java.name }
    private val stateKey
        get() = stateKeyLazy.value

    fun getOrCreateStore(): PurchasesStore {
        // When no saved state exists, this falls back to State(), which starts in loading.
        val initialState = stateKeeper.consume(stateKey, PurchasesStore.State::class) ?: PurchasesStore.State()
        // The lambda runs only when the keeper holds no store, so an existing store ignores
        // initialState.
        val store = instanceKeeper.getStore { createStore(initialState) }
        // Registration uses the returned store, so the saved value is always that store's current
        // state.
        stateKeeper.register(stateKey) { store.state }
        return store
    }

    /**
     * The anonymous object delegates every Store member to the created store so that it satisfies
     * PurchasesStore, and each store gets its own PurchasesExecutor.
     */
    private fun createStore(initialState: PurchasesStore.State) = object : PurchasesStore, Store<PurchasesStore.Intent, PurchasesStore.State, PurchasesStore.Label> by storeFactory.create(
        name = PurchasesStore::class.qualifiedName,
        initialState = initialState,
        executorFactory = { PurchasesExecutor(repository, analyticsProvider) },
        reducer = reducer
    ) {}

    companion object {
        const val KEEPER_NAME = "purchases_keeper_name"
    }
}
