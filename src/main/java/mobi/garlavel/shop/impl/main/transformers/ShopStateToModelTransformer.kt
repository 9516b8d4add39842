/*
 * Turns the shop store's state into the flat list of items that the shop view shows. invoke
 * chooses between wallet content, a loader or a wallet error item. Product items are added only
 * when wallet actions exist, and they come after the wallet items. The wallet section starts with
 * a balance row and adds a sign-in prompt for unauthorized users. It then shows either classic
 * earn-way rows or the daily-reward layout, which has an ad strip plus one grouped earn-way item.
 * Every amount is formatted with the currency formatter, and ad rows appear only when rewarded ads
 * are enabled.
 */
package mobi.garlavel.shop.impl.main.transformers

import android.graphics.Color
import javax.inject.Inject
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.ui.items.LoaderItem
import mobi.garlavel.shop.api.di.ShopAuthInformationProvider
import mobi.garlavel.shop.api.di.ShopRewardedAdApi
import mobi.garlavel.shop.impl.adapter.model.AdItems
import mobi.garlavel.shop.impl.adapter.model.AuthItem
import mobi.garlavel.shop.impl.adapter.model.CoinsItem
import mobi.garlavel.shop.impl.adapter.model.EarnWayItem
import mobi.garlavel.shop.impl.adapter.model.EarnWayItemV2
import mobi.garlavel.shop.impl.adapter.model.EarnWayItemV2.AdItem
import mobi.garlavel.shop.impl.adapter.model.EarnWayItems
import mobi.garlavel.shop.impl.adapter.model.HeaderItem
import mobi.garlavel.shop.impl.adapter.model.ProductItem
import mobi.garlavel.shop.impl.adapter.model.ShopNoConnectionItem
import mobi.garlavel.shop.impl.domain.AggregatedProducts
import mobi.garlavel.shop.impl.domain.AggregatedWallet
import mobi.garlavel.shop.impl.domain.Product
import mobi.garlavel.shop.impl.domain.WalletAction
import mobi.garlavel.shop.impl.domain.WalletActionType
import mobi.garlavel.shop.impl.main.domain.ShopStore
import mobi.garlavel.shop.impl.main.ui.view.ShopView
import mobi.garlavel.util.IndianCurrencyFormatter

class ShopStateToModelTransformer @Inject constructor(
    private val currencyFormatter: IndianCurrencyFormatter,
    private val rewardedAdApi: ShopRewardedAdApi,
    private val authInformationProvider: ShopAuthInformationProvider
) : (ShopStore.State) -> ShopView.Model {

    /**
     * Content takes priority over status. If wallet actions exist, they are shown even while
     * loading or after an error. With no actions, no loading and no error, the model gets an empty
     * list.
     */
    override fun invoke(state: ShopStore.State): ShopView.Model {
        val listItems = mutableListOf<ListItem>()
        if (state.walletState.actions.isNotEmpty()) {
            listItems.addAll(createWalletItems(state.walletState))
            listItems.addAll(createProductItems(state.productsState))
        } else if (state.walletState.isLoading) {
            listItems.add(LoaderItem(-1))
        } else if (state.walletState.error != null) {
            listItems.add(ShopNoConnectionItem.WALLET_ERROR)
        }
        return ShopView.Model(listItems)
    }

    /**
     * Uses the same priority as the wallet section: products first, then loading, then error. The
     * CATALOG header is added only when at least one product exists.
     */
    private fun createProductItems(aggregatedProducts: AggregatedProducts): List<ListItem> {
        val listItems = mutableListOf<ListItem>()
        if (aggregatedProducts.products.isNotEmpty()) {
            listItems.add(HeaderItem.CATALOG)
            listItems.addAll(aggregatedProducts.products.map { product ->
                createProductItem(product)
            })
        } else if (aggregatedProducts.isLoading) {
            listItems.add(LoaderItem())
        } else if (aggregatedProducts.error != null) {
            listItems.add(ShopNoConnectionItem.PRODUCTS_ERROR)
        }
        return listItems
    }

    private fun createWalletItems(aggregatedWallet: AggregatedWallet): List<ListItem> {
        // The flag is read once so that the coins row and the sign-in prompt agree within a single
        // render.
        val isUserAuthorized = authInformationProvider.isAuthorized
        val listItems = mutableListOf<ListItem>()
        listItems.add(
            CoinsItem(
                currencyFormatter.format(aggregatedWallet.balance),
                isUserAuthorized
            )
        )
        if (isUserAuthorized.not()) {
            listItems.add(AuthItem(aggregatedWallet.welcomeBonus))
        }
        // The flag selects the layout. With the new layout, ads become a strip of per-ad slots and
        // the other actions are grouped into one EarnWayItems. With the old layout, each action
        // becomes its own row under a header.
        if (aggregatedWallet.isNewDailyRewardPositions) {
            listItems.addAll(createDailyRewardItems(aggregatedWallet.actions.values.toList()))
        } else {
            listItems.add(HeaderItem.EARN_WAY)
            // mapNotNull drops actions that createEarnWayItem rejects, so the EARN_WAY header can
            // appear with no rows beneath it.
            listItems.addAll(aggregatedWallet.actions.values.mapNotNull { action ->
                createEarnWayItem(action)
            })
        }
        return listItems
    }

    private fun createProductItem(product: Product): ProductItem {
        val price = currencyFormatter.format(product.price)
        // parseColor throws on a malformed or unknown color string, and runCatching then falls
        // back to white.
        val itemBgColor = runCatching { Color.parseColor(product.bgColor) }.getOrDefault(Color.WHITE)
        return ProductItem(
            product.id,
            product.name,
            product.count,
            price,
            product.type,
            itemBgColor,
            product.pictureUrl
        )
    }

    /**
     * Returns null for any type without a row. VIDEO_VIEWS also needs a divider, and WATCH_AD
     * needs a limit and rewarded ads enabled.
     */
    private fun createEarnWayItem(walletAction: WalletAction): EarnWayItem? {
        val multiplier = currencyFormatter.format(walletAction.multiplier)
        return when (walletAction.type) {
            WalletActionType.DAILY_USAGE -> EarnWayItem.DaysInRow(multiplier)
            WalletActionType.VIDEO_VIEWS -> {
                walletAction.divider?.let {
                    EarnWayItem.MakeVideo(multiplier, currencyFormatter.format(it))
                }
            }
            WalletActionType.WATCH_AD -> {
                if (walletAction.limit != null && rewardedAdApi.isAdEnabled()) {
                    // A missing value counts as zero watched. For example, value 3 with limit 3
                    // marks the row as done (3 >= 3).
                    val value = walletAction.value ?: 0
                    EarnWayItem.WatchAd(
                        multiplier,
                        value.toString(),
                        walletAction.limit.toString(),
                        value >= walletAction.limit.toInt(),
                        walletAction.isLoading
                    )
                } else {
                    null
                }
            }
            WalletActionType.INVITE_FRIENDS -> EarnWayItem.InviteFriend(multiplier)
            else -> null
        }
    }

    /**
     * Mirrors createEarnWayItem but has no WATCH_AD branch, because createDailyRewardItems renders
     * ads separately through createAdItems.
     */
    private fun createEarnWayItemV2(walletAction: WalletAction): EarnWayItemV2? {
        val multiplier = currencyFormatter.format(walletAction.multiplier)
        return when (walletAction.type) {
            WalletActionType.DAILY_USAGE -> EarnWayItemV2.DaysInRow(multiplier)
            WalletActionType.VIDEO_VIEWS -> {
                walletAction.divider?.let {
                    EarnWayItemV2.MakeVideo(multiplier, currencyFormatter.format(it))
                }
            }
            WalletActionType.INVITE_FRIENDS -> EarnWayItemV2.InviteFriend(multiplier)
            else -> null
        }
    }

    private fun createDailyRewardItems(actions: List<WalletAction>): List<ListItem> {
        val listItems = mutableListOf<ListItem>()

        // Only the first WATCH_AD action is used; any further ones are ignored.
        val adAction = actions.firstOrNull { it.type == WalletActionType.WATCH_AD }
        if (adAction != null) {
            createAdItems(adAction)?.let { listItems.add(it) }
        }

        val earnWayItemsV2 = actions
            .filter { it.type != WalletActionType.WATCH_AD }
            .mapNotNull { action -> createEarnWayItemV2(action) }
        // EarnWayItems is added even when no action maps to a V2 item, so the group can be empty.
        listItems.add(EarnWayItems(earnWayItemsV2))

        return listItems
    }

    private fun createAdItems(walletAction: WalletAction): AdItems? {
        val multiplier = currencyFormatter.format(walletAction.multiplier)
        return if (walletAction.limit != null && rewardedAdApi.isAdEnabled()) {
            val listItems = mutableListOf<AdItem>()
            // Index of the last already received ad, -1 when none was received
            val receivedAds = (walletAction.value ?: 0) - 1
            // One slot per unit of limit. For example, value 2 and limit 5 give receivedAds 1:
            // slots 0 and 1 are RECEIVED, slot 2 is CLAIM and slots 3 and 4 are LOCKED. When value
            // is at least limit, every slot is RECEIVED and none is claimable. Only the CLAIM slot
            // carries the loading flag.
            for (i in 0 until walletAction.limit) {
                when {
                    isAdReceived(i, receivedAds) -> {
                        listItems.add(AdItem(multiplier, AdItem.State.RECEIVED))
                    }
                    isClaimableAd(i, receivedAds) -> {
                        listItems.add(AdItem(multiplier, AdItem.State.CLAIM, walletAction.isLoading))
                    }
                    else -> listItems.add(AdItem(multiplier, AdItem.State.LOCKED))
                }
            }
            return AdItems(listItems)
        } else {
            null
        }
    }

    private fun isAdReceived(index: Int, receivedAds: Int) = index <= receivedAds

    /**
     * Only the slot right after the last received one is claimable, so at most one slot is in
     * CLAIM.
     */
    private fun isClaimableAd(index: Int, receivedAds: Int) = index == receivedAds + 1
}
