/*
 * Turns shop and wallet analytics callbacks into InnerStat events. Screen and hint callbacks send
 * only an event name, while card callbacks build a ShopSpend or Reward payload from the product
 * fields and send it with the name. Event names are literal strings, so renaming one changes what
 * is recorded. Some callbacks fix the status themselves and others take it from the caller, as
 * noted at each method.
 */
package mobi.garlavel.common.mobi.garlavel.shop

import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.common.mobi.garlavel.analytics.inner.json.Reward
import mobi.garlavel.common.mobi.garlavel.analytics.inner.json.ShopSpend
import mobi.garlavel.common.mobi.garlavel.analytics.inner.json.Wallet
import mobi.garlavel.shop.api.di.ShopAnalyticsProvider
import mobi.garlavel.shop.api.model.analytics.ShopEarnWayType
import mobi.garlavel.shop.api.model.analytics.ShopPlacement
import mobi.garlavel.shop.api.model.analytics.ShopProductType
import mobi.garlavel.shop.api.model.analytics.ShopStatus

@Reusable
class ShopInnerEventsTracker @Inject constructor(
    private val innerStat: InnerStat,
) : ShopAnalyticsProvider {

    /**
     * Hint and screen events carry no payload, only the event name.
     */
    override fun storeIconHintViewed() {
        innerStat.collectEvent("Store Icon Hint Viewed")
    }

    override fun storeIconHintClosed() {
        innerStat.collectEvent("Store Icon Hint Closed")
    }

    override fun storeRegisterHintViewed() {
        innerStat.collectEvent("Store Register Hint Viewed")
    }

    override fun storeRegisterHintClosed() {
        innerStat.collectEvent("Store Register Hint Closed")
    }

    override fun walletMainScreenViewed(amount: Long) {
        // The Long amount is widened to Double for Wallet.of; values above 2^53 lose precision.
        innerStat.collectEvent(
            Wallet.of(amount.toDouble()),
            "Wallet Main Screen Viewed"
        )
    }

    override fun walletPurchasesTapped() {
        innerStat.collectEvent("Wallet Purchases Tapped")
    }

    override fun walletHistoryTapped() {
        innerStat.collectEvent("Wallet History Tapped")
    }

    override fun walletHistoryScreenViewed() {
        innerStat.collectEvent("Wallet History Screen Viewed")
    }

    override fun walletRegisterTapped() {
        innerStat.collectEvent("Wallet Register Tapped")
    }

    override fun walletPurchasesScreenViewed() {
        innerStat.collectEvent("Wallet Purchases Screen Viewed")
    }

    override fun spendCardViewed(
        type: ShopProductType,
        id: String,
        name: String,
        cost: Float,
        placement: ShopPlacement
    ) {
        // The status is fixed to ACTIVE, since the method gets none; type, status and placement
        // are sent as their value strings.
        innerStat.collectEvent(
            ShopSpend.of(
                type.value,
                id,
                name,
                cost,
                ShopStatus.ACTIVE.value,
                placement.value
            ),
            "Spend Card Viewed"
        )
    }

    override fun spendCardBuyButtonTapped(
        type: ShopProductType,
        id: String,
        name: String,
        cost: Float,
        placement: ShopPlacement
    ) {
        // Same payload as spendCardViewed, ACTIVE status included; only the event name differs.
        innerStat.collectEvent(
            ShopSpend.of(
                type.value,
                id,
                name,
                cost,
                ShopStatus.ACTIVE.value,
                placement.value
            ),
            "Spend Card Buy Button Tapped"
        )
    }

    override fun spendCardPurchaseFailed(
        type: ShopProductType,
        id: String,
        name: String,
        cost: Float,
        status: ShopStatus,
        placement: ShopPlacement
    ) {
        // Failures take the status from the caller instead of a fixed one.
        innerStat.collectEvent(
            ShopSpend.of(
                type.value,
                id,
                name,
                cost,
                status.value,
                placement.value,
            ),
            "Spend Card Purchase Failed"
        )
    }

    override fun spendCardPurchaseSuccessPopupViewed(
        type: ShopProductType,
        id: String,
        name: String,
        cost: Float,
        placement: ShopPlacement
    ) {
        // The success popup is reported as DONE, so these events share a status with purchased
        // cards in the wallet.
        innerStat.collectEvent(
            ShopSpend.of(
                type.value,
                id,
                name,
                cost,
                ShopStatus.DONE.value,
                placement.value,
            ),
            "Spend Card Purchase Success Popup Viewed"
        )
    }

    override fun spendCardPurchaseSuccessPopupMyPurchasesTapped(
        type: ShopProductType,
        id: String,
        name: String,
        cost: Float,
        placement: ShopPlacement
    ) {
        // Same payload as the success popup view, DONE status included; only the event name
        // differs.
        innerStat.collectEvent(
            ShopSpend.of(
                type.value,
                id,
                name,
                cost,
                ShopStatus.DONE.value,
                placement.value,
            ),
            "Spend Card Purchase Success Popup My Purchases Tapped"
        )
    }

    override fun spendCardWalletViewed(
        type: ShopProductType,
        id: String,
        name: String,
        cost: Float,
        status: ShopStatus,
        placement: ShopPlacement
    ) {
        // Wallet card events take the status from the caller, and the event name says "In Wallet"
        // though the method name does not.
        innerStat.collectEvent(
            ShopSpend.of(
                type.value,
                id,
                name,
                cost,
                status.value,
                placement.value
            ),
            "Spend Card In Wallet Viewed"
        )
    }

    override fun spendCardWalletTapped(
        type: ShopProductType,
        id: String,
        name: String,
        cost: Float,
        status: ShopStatus,
        placement: ShopPlacement
    ) {
        // Identical to spendCardWalletViewed apart from the event name.
        innerStat.collectEvent(
            ShopSpend.of(
                type.value,
                id,
                name,
                cost,
                status.value,
                placement.value
            ),
            "Spend Card In Wallet Tapped"
        )
    }

    override fun walletPurchasedCardCopyTapped(type: ShopProductType, id: String, name: String, cost: Float) {
        // Purchased card events fix the status to DONE and call ShopSpend.of without a placement,
        // since this method gets none.
        innerStat.collectEvent(
            ShopSpend.of(
                type.value,
                id,
                name,
                cost,
                ShopStatus.DONE.value,
            ),
            "Wallet Purchased Card Copy Tapped"
        )
    }

    override fun walletPurchasedCardViewed(type: ShopProductType, id: String, name: String, cost: Float) {
        // Same payload as the copy tap event above.
        innerStat.collectEvent(
            ShopSpend.of(
                type.value,
                id,
                name,
                cost,
                ShopStatus.DONE.value,
            ),
            "Wallet Purchased Card Viewed"
        )
    }

    override fun rewardCardTapped(amount: Float, type: ShopEarnWayType, typeNum: String?) {
        // typeNum may be null and is handed to Reward.of as is; amount stays a Float here, unlike
        // the wallet amount.
        innerStat.collectEvent(
            Reward.of(type.value, amount, typeNum),
            "Reward Card Tapped"
        )
    }
}
