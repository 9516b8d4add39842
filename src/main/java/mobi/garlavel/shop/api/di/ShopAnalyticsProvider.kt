/*
 * Declares the analytics events the shop reports. Spend-card events carry product type, id, name,
 * cost and placement, while wallet, hint and reward events carry few or no values. Enum arguments
 * such as ShopProductType and ShopPlacement each hold a string value alongside the constant. The
 * implementation reaches the shop through ShopDependencies.shopAnalyticsProvider.
 */
package mobi.garlavel.shop.api.di

import mobi.garlavel.shop.api.model.analytics.ShopEarnWayType
import mobi.garlavel.shop.api.model.analytics.ShopPlacement
import mobi.garlavel.shop.api.model.analytics.ShopProductType
import mobi.garlavel.shop.api.model.analytics.ShopStatus

interface ShopAnalyticsProvider {

    /**
     * Wallet viewed, wallet tapped and purchase-failed events also take a ShopStatus, so the
     * card's state goes with the event; buy-button, card-viewed and popup events have no status.
     */
    fun spendCardWalletViewed(
        type: ShopProductType,
        id: String,
        name: String,
        cost: Float,
        status: ShopStatus,
        placement: ShopPlacement,
    )

    fun spendCardWalletTapped(
        type: ShopProductType,
        id: String,
        name: String,
        cost: Float,
        status: ShopStatus,
        placement: ShopPlacement,
    )

    fun spendCardBuyButtonTapped(
        type: ShopProductType,
        id: String,
        name: String,
        cost: Float,
        placement: ShopPlacement,
    )

    fun spendCardViewed(
        type: ShopProductType,
        id: String,
        name: String,
        cost: Float,
        placement: ShopPlacement,
    )

    fun spendCardPurchaseSuccessPopupViewed(
        type: ShopProductType,
        id: String,
        name: String,
        cost: Float,
        placement: ShopPlacement,
    )

    fun spendCardPurchaseSuccessPopupMyPurchasesTapped(
        type: ShopProductType,
        id: String,
        name: String,
        cost: Float,
        placement: ShopPlacement,
    )

    fun spendCardPurchaseFailed(
        type: ShopProductType,
        id: String,
        name: String,
        cost: Float,
        status: ShopStatus,
        placement: ShopPlacement,
    )

    fun storeIconHintViewed()

    fun storeIconHintClosed()

    fun storeRegisterHintViewed()

    fun storeRegisterHintClosed()

    fun walletRegisterTapped()

    /**
     * typeNum defaults to null, so callers with no extra type identifier may leave it out.
     */
    fun rewardCardTapped(amount: Float, type: ShopEarnWayType, typeNum: String? = null)

    fun walletHistoryTapped()

    fun walletHistoryScreenViewed()

    fun walletPurchasesTapped()

    fun walletPurchasesScreenViewed()

    /**
     * amount is a Long, like the balance from ShopApi.getBalance, whereas card costs are passed as
     * Float.
     */
    fun walletMainScreenViewed(amount: Long)

    /**
     * Purchased-card events take neither placement nor status, only the product's type, id, name
     * and cost.
     */
    fun walletPurchasedCardCopyTapped(type: ShopProductType, id: String, name: String, cost: Float)

    fun walletPurchasedCardViewed(type: ShopProductType, id: String, name: String, cost: Float)
}
