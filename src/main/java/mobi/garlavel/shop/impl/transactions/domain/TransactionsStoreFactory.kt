/*
 * Builds the transactions store or returns the one already kept by the instance keeper under
 * KEEPER_NAME, seeding a new store from state saved in the state keeper. getOrCreateStore reads
 * any saved state, fetches or creates the store, then registers a supplier so the store's current
 * state is what gets saved next.
 */
package mobi.garlavel.shop.impl.transactions.domain

import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import mobi.garlavel.common.di.KeeperFactory
import mobi.garlavel.shop.api.di.ShopAnalyticsProvider
import mobi.garlavel.shop.impl.remote.repository.ShopRepository
import javax.inject.Inject

class TransactionsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    keeperFactory: KeeperFactory,
    private val reducer: TransactionsReducer,
    private val shopRepository: ShopRepository,
    private val analyticsProvider: ShopAnalyticsProvider
) {

    companion object {
        const val KEEPER_NAME = "transactions_keeper"
    }

    private val instanceKeeper = keeperFactory.getInstanceKeeper(KEEPER_NAME)

    private val stateKeeper = keeperFactory.getStateKeeper(KEEPER_NAME)

    /**
     * The same key is used for consume and register, so state is saved and restored under one
     * name.
     */
    private val stateKey by lazy { TransactionsStore::class.java.name }

    fun getOrCreateStore(): TransactionsStore {
        // consume yields null when nothing was saved, so a fresh default State is used.
        val state = stateKeeper.consume(stateKey, TransactionsStore.State::class) ?: TransactionsStore.State()
        // getStore only runs createStore when no store is kept yet; otherwise the existing store
        // is returned and the state just read is not used.
        val store = instanceKeeper.getStore { createStore(state) }
        // The supplier reads store.state at save time, so the latest state is saved, not the
        // initial one.
        stateKeeper.register(stateKey) { store.state }

        return store
    }

    /**
     * Any is the action type; the object delegates every Store call to the store built by
     * storeFactory, with a TransactionsExecutor given the repository and analytics provider.
     */
    private fun createStore(initialState: TransactionsStore.State): TransactionsStore =
        object : TransactionsStore,
            Store<TransactionsStore.Intent, TransactionsStore.State, TransactionsStore.Label> by storeFactory.create<TransactionsStore.Intent, Any, TransactionsStore.Message, TransactionsStore.State, TransactionsStore.Label>(
                name = TransactionsStore::class.qualifiedName,
                initialState = initialState,
                executorFactory = {
                    TransactionsExecutor(
                        shopRepository, analyticsProvider
                    )
                },
                reducer = reducer
            ) {}

}
