/*
 * Helpers that read wallet action data from the shop state: remaining ad views and per-action
 * multipliers.
 */
package mobi.garlavel.shop.impl.main.domain

import mobi.garlavel.shop.impl.domain.AggregatedWallet
import mobi.garlavel.shop.impl.domain.WalletActionType

fun ShopStore.State.availableAdCount(): Long? = walletState.availableAdCount()

fun AggregatedWallet.availableAdCount(): Long? {
    val watchAdState = actions[WalletActionType.WATCH_AD] ?: return null
    val limit = watchAdState.limit ?: return null
    val watchedAdCount = watchAdState.value ?: 0
    // A missing value counts as zero, so limit 5 and value 2 give 3 views left; null comes back
    // when the WATCH_AD entry or its limit is missing.
    return (limit - watchedAdCount).toLong()
}

fun ShopStore.State.getMultiplier(type: WalletActionType): Float =
    walletState.actions[type]!!.multiplier.toFloat()
