/*
 * Declares the contract of the shop screen's MVIKotlin store: the view sends Intents, observes the
 * parcelable State and receives one-off Labels for navigation, sharing, ads and tips. Messages and
 * Actions are also declared here for the store implementation to use. Messages carry loading
 * flags, errors and loaded data for the wallet, products and rewarded ads, while Actions name the
 * invite-link, rewarded-ad and product-loading steps.
 */
package mobi.garlavel.shop.impl.main.domain

import android.os.Parcelable
import androidx.activity.result.ActivityResult
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import mobi.garlavel.common.extensions.Language
import mobi.garlavel.shop.impl.domain.AdRewardedInfo
import mobi.garlavel.shop.impl.domain.AggregatedProducts
import mobi.garlavel.shop.impl.domain.AggregatedWallet
import mobi.garlavel.shop.impl.domain.Product
import mobi.garlavel.shop.impl.domain.WalletAction
import mobi.garlavel.shop.impl.domain.WalletActionType

interface ShopStore : Store<ShopStore.Intent, ShopStore.State, ShopStore.Label> {

    /**
     * Objects here are singletons with no data; classes carry the id, activity result or view ids
     * the view passes in.
     */
    sealed class Intent {
        object OnViewCreated: Intent()
        object PurchasesButtonClicked: Intent()
        object CoinsButtonClicked: Intent()
        object RegisterButtonClicked: Intent()
        object InviteFriendClicked: Intent()
        object MakeVideoClicked: Intent()
        object WatchAdClicked: Intent()
        object ReloadWalletClicked: Intent()
        object ReloadProductsClicked: Intent()
        class ProductClicked(val id: String): Intent()
        class ReceiveActivityResult(val activityResult: ActivityResult): Intent()
        class ProductsVisibilityUpdated(val visibleProductsId: List<String>): Intent()
        class ShowAuthViewTipIntent(val targetViewId: Int): Intent()
        object BackPressed: Intent()
        object RegistrationHintViewed: Intent()
        object RegistrationHintClosed: Intent()
    }

    /**
     * Parcelize generates the Parcelable code, so every property type, including the wallet,
     * products and ad info, must itself be parcelable. Wallet and products both default to
     * isLoading = true, so a new State shows loading before any data arrives. Viewed product ids
     * are a Set, so a duplicate id adds nothing.
     */
    @Parcelize
    data class State(
        val walletState: AggregatedWallet = AggregatedWallet(isLoading = true),
        val productsState: AggregatedProducts = AggregatedProducts(isLoading = true),
        val productsViewedId: Set<String> = emptySet(),
        val adRewardedInfo: AdRewardedInfo? = null,
        val isAuthOpened: Boolean = false
    ): Parcelable

    sealed class Message {
        object ShowWalletLoading: Message()
        class ShowWalletError(val error: Throwable): Message()
        class ShowWallet(val balance: Long, val actions: Map<WalletActionType, WalletAction>, val isAuthorized: Boolean, val welcomeBonus: Int?, val isNewDailyRewardPositions: Boolean): Message()
        /**
         * As a data class it compares by value; the other non-object messages compare by identity.
         */
        data class AuthScreen(val isAuthOpened: Boolean) : Message()
        object ShowAdRewarded: Message()
        object RemoveAdRewardedInfo: Message()
        class SetAdResponseId(val id: String): Message()
        object IncreaseNumberAdsViewed: Message()
        object ShowRewardedLoading: Message()
        object DismissRewardedLoading: Message()
        object ShowProductsLoading: Message()
        class ShowProductsError(val error: Throwable): Message()
        class ShowProducts(val products: List<Product>): Message()
        class UpdateProductsViewedId(val visibleProductsId: List<String>): Message()
    }

    sealed class Label {
        object BackPressed: Label()
        /**
         * The full name is needed because the nested ShopStore.Intent hides android.content.Intent
         * inside this interface.
         */
        class OpenActivity(val intent: android.content.Intent): Label()
        object OpenPurchases: Label()
        object OpenTransactions: Label()
        class OpenProduct(val product: Product): Label()
        object ShowNetworkError: Label()
        object OpenStudioScreen: Label()
        object WatchAdLimitReached: Label()
        class AttachRewardedController(val availableAdCount: Long): Label()
        class ShareLink(val link: String): Label()
        class ShowTip(
            val targetViewId: Int,
            val tipId: String,
            val defaultTitle: String,
            val localizedTitleMap: Map<Language, String>,
            val hintClose: Long
        ): Label()
    }

    sealed class Action {
        object InitInviteLink: Action()
        object InitRewardedAd: Action()
        object LoadProducts: Action()
    }
}
