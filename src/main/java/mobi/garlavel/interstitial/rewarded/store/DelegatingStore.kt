/*
 * Adapts the generic store built by the MVIKotlin factory to the AdmobRewardedInterstitialStore
 * type by delegation. It wires in the bootstrapper, the reducer and an executor fed from the
 * factory's controllers.
 */
package mobi.garlavel.interstitial.rewarded.store

import com.arkivanov.mvikotlin.core.store.Store
import mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.store.AdmobRewardedInterstitialReducer

internal class DelegatingStore(
    factory: AdmobRewardedInterstitialStoreFactory,
    state: AdmobRewardedInterstitialStore.State
) : AdmobRewardedInterstitialStore, Store<AdmobRewardedInterstitialStore.Intent, AdmobRewardedInterstitialStore.State, AdmobRewardedInterstitialStore.Label> by factory.storeFactory.create(
    name = AdmobRewardedInterstitialStore::class.qualifiedName,
    initialState = state,
    bootstrapper = AdmobRewardedInterstitialBootstrapper(),
    executorFactory = {
        AdmobRewardedInterstitialExecutor(
            factory.privacyController,
            factory.rewardedInterstitialController,
            factory.dispatchersProvider
        )
    },
    reducer = AdmobRewardedInterstitialReducer
)
