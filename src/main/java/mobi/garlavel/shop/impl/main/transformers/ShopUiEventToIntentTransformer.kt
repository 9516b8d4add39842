/*
 * Maps each shop view UI event onto the store intent of the same meaning. Payloads such as the
 * product id, the visible product ids and the target view id are carried across unchanged. The
 * when is used as an expression and has no else branch, so the compiler requires every UiEvent to
 * be covered. Any new event must get a mapping here before the code builds. Events nested under
 * WithoutThrottle are mapped the same way as the rest.
 */
package mobi.garlavel.shop.impl.main.transformers

import javax.inject.Inject
import mobi.garlavel.shop.impl.main.domain.ShopStore
import mobi.garlavel.shop.impl.main.ui.view.ShopView

class ShopUiEventToIntentTransformer @Inject constructor() : (ShopView.UiEvent) -> ShopStore.Intent {

    override fun invoke(event: ShopView.UiEvent) = when (event) {
        ShopView.UiEvent.WatchAdClicked -> ShopStore.Intent.WatchAdClicked
        is ShopView.UiEvent.ProductClicked -> ShopStore.Intent.ProductClicked(event.id)
        ShopView.UiEvent.InviteFriendClicked -> ShopStore.Intent.InviteFriendClicked
        ShopView.UiEvent.MakeVideoClicked -> ShopStore.Intent.MakeVideoClicked
        ShopView.UiEvent.ReloadProductsClicked -> ShopStore.Intent.ReloadProductsClicked
        ShopView.UiEvent.ReloadWalletClicked -> ShopStore.Intent.ReloadWalletClicked
        ShopView.UiEvent.PurchasesButtonClicked -> ShopStore.Intent.PurchasesButtonClicked
        ShopView.UiEvent.CoinsButtonClicked -> ShopStore.Intent.CoinsButtonClicked
        ShopView.UiEvent.RegisterButtonClicked -> ShopStore.Intent.RegisterButtonClicked
        is ShopView.UiEvent.WithoutThrottle.ProductsVisibilityUpdated -> ShopStore.Intent.ProductsVisibilityUpdated(event.visibleProductsId)
        is ShopView.UiEvent.WithoutThrottle.ShowAuthViewTip -> ShopStore.Intent.ShowAuthViewTipIntent(event.targetViewId)
        ShopView.UiEvent.WithoutThrottle.RegistrationHintViewed -> ShopStore.Intent.RegistrationHintViewed
        ShopView.UiEvent.WithoutThrottle.RegistrationHintClosed -> ShopStore.Intent.RegistrationHintClosed
    }
}
