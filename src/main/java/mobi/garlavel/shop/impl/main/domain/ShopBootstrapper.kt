/*
 * On store start, dispatches three actions in a fixed order: invite link setup, rewarded ad setup,
 * then product loading.
 */
package mobi.garlavel.shop.impl.main.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper

class ShopBootstrapper : CoroutineBootstrapper<ShopStore.Action>() {
    override fun invoke() {
        dispatch(ShopStore.Action.InitInviteLink)
        dispatch(ShopStore.Action.InitRewardedAd)
        dispatch(ShopStore.Action.LoadProducts)
    }
}
