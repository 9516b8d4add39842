/*
 * Declares the poll popup's MVI contract: Intents come from the view, Messages feed
 * PollPopupReducer, which produces State, and Labels carry one-shot effects that the controller
 * turns into view commands or a scroll flag.
 */
package mobi.garlavel.gallery_new.poll_popup.store

import com.arkivanov.mvikotlin.core.store.Store

interface PollPopupStore : Store<PollPopupStore.Intent, PollPopupStore.State, PollPopupStore.Label> {

    sealed class Intent {
        object OnDestroyView : Intent()
        object OnNeedExit : Intent()
        object OnNeedLoadByUrl : Intent()
        data class OnWebViewHasError(val url: String) : Intent()
        data class OnWebViewSuccessLoad(val url: String) : Intent()
        data class OnWebViewScrolledByY(val scrollY: Int) : Intent()
    }

    /**
     * url is the poll's address, fixed for the store's life. Every load request bumps
     * loadAttempt, so the view loads again even when nothing else changed.
     */
    data class State(
        val url: String,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val loadedUrl: String? = null,
        val loadAttempt: Int = 0
    )

    /**
     * Only these three reach the reducer, so intents such as exit, destroy or scroll can never
     * change State.
     */
    sealed class Message {
        object OnLoadByUrl : Message()
        object OnWebViewHasError : Message()
        data class OnWebViewSuccessLoad(val url: String) : Message()
    }

    sealed class Label {
        object DestroyWebView : Label()
        object Exit : Label()

        /**
         * Sealed under one parent so the controller can catch both positions with a single filter
         * and keep one scrolled flag.
         */
        sealed class WebViewPositionY : Label() {
            object WebViewScrolledByY : WebViewPositionY()
            object WebViewHasDefaultPositionByY : WebViewPositionY()
        }
    }
}
