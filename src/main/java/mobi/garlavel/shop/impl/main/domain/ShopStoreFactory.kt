/*
 * Builds the shop store, or returns one the instance keeper already holds, and connects its state
 * to the state keeper so it can be saved and restored. getOrCreateStore first takes any saved
 * state, falls back to a default State, and creates a new ShopStoreImpl only when none exists
 * under the ShopStore key. The factory passes itself to ShopStoreImpl, which reads the injected
 * dependencies, reducer and bootstrapper from it.
 */
package mobi.garlavel.shop.impl.main.domain

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import mobi.garlavel.common.di.KeeperFactory
import mobi.garlavel.shop.api.di.ExperimentsProvider
import mobi.garlavel.shop.api.di.ShopAnalyticsProvider
import mobi.garlavel.shop.api.di.ShopAuthInformationProvider
import mobi.garlavel.shop.api.di.ShopExternalNavigator
import mobi.garlavel.shop.api.di.ShopInvitationProvider
import mobi.garlavel.shop.api.di.ShopRewardedAdApi
import mobi.garlavel.shop.api.di.ShopRewardedStateProvider
import mobi.garlavel.shop.impl.remote.repository.ShopRepository
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class ShopStoreFactory @Inject constructor(
    internal val storeFactory: StoreFactory,
    keeperFactory: KeeperFactory,
    internal val reducer: ShopReducer,
    internal val shopRepository: ShopRepository,
    internal val shopInvitationProvider: ShopInvitationProvider,
    internal val shopRewardedStateProvider: ShopRewardedStateProvider,
    internal val shopRewardedAdApi: ShopRewardedAdApi,
    internal val shopAuthInformationProvider: ShopAuthInformationProvider,
    internal val shopExternalNavigator: ShopExternalNavigator,
    internal val shopAnalyticsProvider: ShopAnalyticsProvider,
    internal val dispatchersProvider: CoroutinesDispatchersProvider,
    internal val experimentsProvider: ExperimentsProvider,
) {
    private val instanceKeeper: InstanceKeeper = keeperFactory.getInstanceKeeper(KEEPER_NAME)
    private val stateKeeper: StateKeeper = keeperFactory.getStateKeeper(KEEPER_NAME)
    /**
     * The saved-state key is the ShopStore class name, computed once on first use and shared by
     * consume and register.
     */
    private val stateKeyProvider = lazy { ShopStore::class.java.name }
    /**
     * One bootstrapper is created on first request and reused for every store this factory builds.
     */
    private val bootstrapperProvider = lazy { ShopBootstrapper() }

    companion object {
        const val KEEPER_NAME = "shop_keeper"
    }

    fun getOrCreateStore(): ShopStore {
        // consume removes the saved entry as it reads it, so a saved state is restored at most
        // once; it is null when nothing was saved.
        val savedState = stateKeeper.consume(stateKeyProvider.value, ShopStore.State::class)
        val initialState = savedState ?: ShopStore.State()
        // When a store already exists under this key, the factory lambda is skipped and the
        // consumed saved state goes unused.
        val store = instanceKeeper.getStore(
            key = ShopStore::class,
            factory = {
                createStore(
                    initialState = initialState.copy(
                        adRewardedInfo = null
                    )
                )
            }
        )
        // The supplier reads store.state when saving happens, so the latest state is saved, not
        // the initial one.
        stateKeeper.register(key = stateKeyProvider.value) {
            store.state
        }
        return store
    }

    private fun createStore(initialState: ShopStore.State): ShopStore {
        return ShopStoreImpl(
            factory = this,
            state = initialState
        )
    }

    internal fun getBootstrapper(): ShopBootstrapper {
        return bootstrapperProvider.value
    }
}
