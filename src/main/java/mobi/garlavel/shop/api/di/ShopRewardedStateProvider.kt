/*
 * Exposes rewarded state to the shop as a Flow of RewardedState.
 */
package mobi.garlavel.shop.api.di

import kotlinx.coroutines.flow.Flow
import mobi.garlavel.common.model.RewardedState

interface ShopRewardedStateProvider {
    val rewardedState: Flow<RewardedState>
}
