/*
 * Gives the state keeper the store's latest State each time it saves.
 */
package mobi.garlavel.interstitial.rewarded.store

internal class StoreStateSupplier(
    private val store: AdmobRewardedInterstitialStore
) : () -> AdmobRewardedInterstitialStore.State {
    override fun invoke(): AdmobRewardedInterstitialStore.State {
        return store.state
    }
}
