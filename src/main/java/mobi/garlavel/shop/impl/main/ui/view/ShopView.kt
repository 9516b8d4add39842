/*
 * Defines the shop screen's MVI view contract. The view renders a Model that is a single list of
 * items, emits UiEvent values for user actions and receives one-off Command values through
 * handleCommand. Events that carry data, such as ProductClicked with a product id, go out from the
 * view, while commands such as OpenProduct or ShowSnackBar come back for effects that are not part
 * of the rendered list.
 */
package mobi.garlavel.shop.impl.main.ui.view

import android.content.Intent
import androidx.annotation.StringRes
import com.arkivanov.mvikotlin.core.view.MviView
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.extensions.Language
import mobi.garlavel.shop.impl.domain.Product

interface ShopView : MviView<ShopView.Model, ShopView.UiEvent> {

    sealed class UiEvent {
        object PurchasesButtonClicked : UiEvent()
        object CoinsButtonClicked : UiEvent()

        object MakeVideoClicked : UiEvent()
        object InviteFriendClicked : UiEvent()
        object WatchAdClicked : UiEvent()

        object ReloadWalletClicked : UiEvent()
        object ReloadProductsClicked : UiEvent()

        object RegisterButtonClicked : UiEvent()

        class ProductClicked(val id: String) : UiEvent()

        /**
         * This nested sealed subclass lets a consumer match the visibility, tip and hint events as
         * one group by checking for WithoutThrottle.
         */
        sealed class WithoutThrottle : UiEvent() {
            class ProductsVisibilityUpdated(val visibleProductsId: List<String>) : WithoutThrottle()
            class ShowAuthViewTip(val targetViewId: Int) : WithoutThrottle()
            object RegistrationHintViewed : WithoutThrottle()
            object RegistrationHintClosed : WithoutThrottle()
        }
    }

    class Model constructor(val items: List<ListItem>)

    /**
     * Commands describe effects outside the rendered Model, such as navigation, sharing,
     * snackbars, tips and rewarded ads.
     */
    sealed class Command {
        class ShowSnackBar(@StringRes val stringRes: Int) : Command()
        class ShareLink(val link: String) : Command()
        object OpenStudioScreen : Command()
        object ShowAdRewarded : Command()
        class AttachRewardedController(val availableAdCount: Long) : Command()
        object ShowWatchAdLimitReached : Command()
        class OpenActivity(val intent: Intent) : Command()
        class OpenProduct(val product: Product) : Command()
        object OpenPurchases : Command()
        object OpenTransactions : Command()
        object RemoveListeners : Command()
        class ShowTip(
            val targetViewId: Int,
            val tipId: String,
            val defaultTitle: String,
            val localizedTitleMap: Map<Language, String>,
            val hintClose: Long
        ) : Command()
        object BackPressed : Command()
    }

    /**
     * Called whenever a command is sent for the view.
     *
     * @param command the command to be handled
     */
    fun handleCommand(command: Command)
}
