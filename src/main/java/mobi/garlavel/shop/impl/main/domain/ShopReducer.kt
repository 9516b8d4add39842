/*
 * Turns shop store messages into new states by copying the previous state and changing only the
 * fields each message touches. The wallet and product sections each follow one pattern: a loading
 * message sets the flag and clears the error, a data message fills the data and clears both, and
 * an error message keeps the earlier data. Receiving products also empties the set of viewed
 * product ids, which UpdateProductsViewedId only ever grows by union. Rewarded-ad messages replace
 * or drop the ad info and adjust the wallet's watch-ad action through two private helpers that
 * build new action maps rather than editing the old one.
 */
package mobi.garlavel.shop.impl.main.domain

import com.arkivanov.mvikotlin.core.store.Reducer
import javax.inject.Inject
import mobi.garlavel.shop.impl.domain.AdRewardedInfo
import mobi.garlavel.shop.impl.domain.AggregatedWallet
import mobi.garlavel.shop.impl.domain.WalletActionType
import mobi.garlavel.shop.impl.main.domain.ShopStore.Message.AuthScreen
import mobi.garlavel.shop.impl.main.domain.ShopStore.Message.DismissRewardedLoading
import mobi.garlavel.shop.impl.main.domain.ShopStore.Message.IncreaseNumberAdsViewed
import mobi.garlavel.shop.impl.main.domain.ShopStore.Message.RemoveAdRewardedInfo
import mobi.garlavel.shop.impl.main.domain.ShopStore.Message.SetAdResponseId
import mobi.garlavel.shop.impl.main.domain.ShopStore.Message.ShowAdRewarded
import mobi.garlavel.shop.impl.main.domain.ShopStore.Message.ShowProducts
import mobi.garlavel.shop.impl.main.domain.ShopStore.Message.ShowProductsError
import mobi.garlavel.shop.impl.main.domain.ShopStore.Message.ShowProductsLoading
import mobi.garlavel.shop.impl.main.domain.ShopStore.Message.ShowRewardedLoading
import mobi.garlavel.shop.impl.main.domain.ShopStore.Message.ShowWallet
import mobi.garlavel.shop.impl.main.domain.ShopStore.Message.ShowWalletError
import mobi.garlavel.shop.impl.main.domain.ShopStore.Message.ShowWalletLoading
import mobi.garlavel.shop.impl.main.domain.ShopStore.Message.UpdateProductsViewedId

class ShopReducer @Inject constructor() : Reducer<ShopStore.State, ShopStore.Message> {

    override fun ShopStore.State.reduce(msg: ShopStore.Message): ShopStore.State {
        return when (msg) {
            is ShowWallet ->
                copy(
                    walletState = walletState.copy(
                        isLoading = false,
                        error = null,
                        balance = msg.balance,
                        actions = msg.actions,
                        isAuthorized = msg.isAuthorized,
                        welcomeBonus = msg.welcomeBonus,
                        isNewDailyRewardPositions = msg.isNewDailyRewardPositions,
                    ),
                )
            is ShowWalletError -> copy(walletState = walletState.copy(isLoading = false, error = msg.error))
            // Keeps the previous balance and actions while loading; only the loading flag and error
            // change.
            ShowWalletLoading -> copy(walletState = walletState.copy(isLoading = true, error = null))
            // Starts a fresh AdRewardedInfo from its default arguments, discarding any response id
            // an earlier SetAdResponseId stored.
            ShowAdRewarded -> copy(adRewardedInfo = AdRewardedInfo())
            RemoveAdRewardedInfo -> copy(adRewardedInfo = null)
            is SetAdResponseId -> copy(adRewardedInfo = AdRewardedInfo(msg.id))
            // Credits one viewed ad to the wallet; this does nothing if the wallet has no watch-ad
            // action.
            IncreaseNumberAdsViewed -> copy(walletState = walletState.incrementAdsViewed())
            // This message and the next toggle only the watch-ad action's own loading flag; the
            // wallet-wide isLoading is left as it was.
            DismissRewardedLoading ->
                copy(
                    walletState = walletState.loadingAction(WalletActionType.WATCH_AD, isLoading = false)
                )
            ShowRewardedLoading ->
                copy(
                    walletState = walletState.loadingAction(WalletActionType.WATCH_AD, isLoading = true)
                )
            is ShowProducts ->
                copy(
                    productsState = productsState.copy(products = msg.products, isLoading = false, error = null),
                    productsViewedId = emptySet(),
                )
            is ShowProductsError -> copy(productsState = productsState.copy(isLoading = false, error = msg.error))
            ShowProductsLoading -> copy(productsState = productsState.copy(isLoading = true, error = null))
            is UpdateProductsViewedId -> copy(productsViewedId = productsViewedId + msg.visibleProductsId)
            is AuthScreen -> copy(isAuthOpened = msg.isAuthOpened)
        }
    }

    /**
     * Returns the wallet unchanged when it has no watch-ad action; otherwise it bumps that
     * action's count and adds the action's multiplier to the balance.
     */
    private fun AggregatedWallet.incrementAdsViewed(): AggregatedWallet {
        val currActions = actions
        val type = WalletActionType.WATCH_AD
        val watchAdAction = currActions[type] ?: return this
        val actions = currActions.toMutableMap()
        // A null count counts as zero, so with value null, multiplier 5 and balance 100 the result
        // is value 1 and balance 105.
        val watchedAdsCount = (watchAdAction.value ?: 0) + 1
        actions[type] = watchAdAction.copy(value = watchedAdsCount)
        return copy(balance = watchAdAction.multiplier + balance, actions = actions.toMap())
    }

    /**
     * Sets isLoading on one action only, and returns the wallet as is when that action is absent.
     * The edited map is a new copy, so the previous state's actions stay unchanged.
     */
    private fun AggregatedWallet.loadingAction(
        actionType: WalletActionType,
        isLoading: Boolean
    ): AggregatedWallet {
        val action = actions[actionType] ?: return this
        val map = actions.toMutableMap()
        map[actionType] = action.copy(isLoading = isLoading)
        return copy(actions = map.toMap())
    }
}
