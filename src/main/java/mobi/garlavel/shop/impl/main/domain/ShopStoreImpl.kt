/*
 * Implements ShopStore by delegating every Store call to a store created through the factory's
 * StoreFactory and named after ShopStore's qualified name. The factory supplies the initial state,
 * the shared bootstrapper and the reducer, and the executor lambda builds a ShopExecutor from the
 * factory's dependencies, passing the rewardedState flow.
 */
package mobi.garlavel.shop.impl.main.domain

import com.arkivanov.mvikotlin.core.store.Store

class ShopStoreImpl internal constructor(
    factory: ShopStoreFactory,
    state: ShopStore.State,
) : ShopStore,
    Store<ShopStore.Intent, ShopStore.State, ShopStore.Label> by factory.storeFactory.create(
        name = ShopStore::class.qualifiedName,
        initialState = state,
        bootstrapper = factory.getBootstrapper(),
        executorFactory = {
            ShopExecutor(
                repository = factory.shopRepository,
                invitationProvider = factory.shopInvitationProvider,
                rewardedAdApi = factory.shopRewardedAdApi,
                rewardedStateFlow = factory.shopRewardedStateProvider.rewardedState,
                authInformationProvider = factory.shopAuthInformationProvider,
                externalNavigator = factory.shopExternalNavigator,
                analyticsProvider = factory.shopAnalyticsProvider,
                dispatchersProvider = factory.dispatchersProvider,
                experimentsProvider = factory.experimentsProvider,
            )
        },
        reducer = factory.reducer
    )
