package mobi.garlavel.gallery_new.poll_popup.store

import com.arkivanov.mvikotlin.core.store.Reducer
import mobi.garlavel.gallery_new.poll_popup.store.PollPopupStore.Message
import mobi.garlavel.gallery_new.poll_popup.store.PollPopupStore.State

internal object PollPopupReducer : Reducer<State, Message> {

    /**
     * A page that finishes after an error keeps the error shown; only a new load clears it.
     */
    override fun State.reduce(msg: Message): State = when (msg) {
        Message.OnLoadByUrl -> copy(isLoading = true, isError = false, loadAttempt = loadAttempt + 1)
        Message.OnWebViewHasError -> copy(isLoading = false, isError = true)
        is Message.OnWebViewSuccessLoad -> copy(isLoading = false, loadedUrl = msg.url)
    }
}
