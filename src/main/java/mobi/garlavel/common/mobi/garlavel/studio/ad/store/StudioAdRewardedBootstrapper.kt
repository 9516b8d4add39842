/*
 * On store start, dispatches screen-view tracking first, then subscribes to rewarded ad state
 * updates, in that order.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper
import mobi.garlavel.common.mobi.garlavel.studio.ad.store.StudioAdRewardedStore.Action

class StudioAdRewardedBootstrapper : CoroutineBootstrapper<Action>() {

    override fun invoke() {
        dispatch(Action.TrackScreenViewed)
        dispatch(Action.SubscribeRewardedStateUpdates)
    }
}
