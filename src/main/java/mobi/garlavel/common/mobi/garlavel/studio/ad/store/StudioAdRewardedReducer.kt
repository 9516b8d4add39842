/*
 * Folds messages into state: four messages copy the current state and change one field, while Exit
 * and OpenStudioScreen build a fresh state with only their own flag set.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.store

import com.arkivanov.mvikotlin.core.store.Reducer

object StudioAdRewardedReducer : Reducer<StudioAdRewardedStore.State, StudioAdRewardedStore.Message> {

    override fun StudioAdRewardedStore.State.reduce(
        msg: StudioAdRewardedStore.Message
    ): StudioAdRewardedStore.State = when (msg) {
        // Every field other than isNeedCloseScreen goes back to its default, including the
        // response id and the reward flag.
        StudioAdRewardedStore.Message.Exit -> StudioAdRewardedStore.State(
            isNeedCloseScreen = true
        )
        StudioAdRewardedStore.Message.ShowAdRewarded -> copy(
            isShowAdCalled = true
        )
        StudioAdRewardedStore.Message.UserEarnedReward -> copy(
            isUserGetRewarded = true,
        )
        StudioAdRewardedStore.Message.OpenStudioScreen -> StudioAdRewardedStore.State(
            isNeedOpenStudioScreen = true
        )
        StudioAdRewardedStore.Message.RemoveAdRewardedInfo -> copy(
            adResponseId = null
        )
        is StudioAdRewardedStore.Message.SetAdResponseId -> copy(
            adResponseId = msg.adResponseId
        )
    }
}
