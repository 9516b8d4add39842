/*
 * Every message sets one flag to true or appends one ad id; nothing is ever cleared, so once
 * isNeedExit is true it stays true.
 */
package mobi.garlavel.interstitial.onstart.domain.store

import com.arkivanov.mvikotlin.core.store.Reducer
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Message
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.State

internal object InterstitialReducer : Reducer<State, Message> {

    /**
     * The when covers the sealed Message with no else branch, so a new message type does not
     * compile until it is handled here.
     */
    override fun State.reduce(msg: Message): State = when (msg) {
        Message.LoadingScreenShowed -> copy(isLoadingScreenIsShowed = true)
        Message.OnAdReadyToShow -> copy(isAdReadyToShow = true)
        Message.ProgressEnded -> copy(isProgressEnded = true)
        is Message.AddAdToTappedList -> copy(tappedList = tappedList + msg.adId)
        // Any failure ends the on-start flow the same way the closed ad does.
        is Message.AdFailedToLoad,
        is Message.AdFailedToShow,
        Message.Exit -> copy(isNeedExit = true)
    }
}
