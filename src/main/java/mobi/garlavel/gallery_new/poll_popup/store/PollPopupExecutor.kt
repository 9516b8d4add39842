/*
 * Turns poll popup intents into store messages and one-off labels, running on the main dispatcher.
 * Load results and reload requests update state through dispatched messages. Exit, view
 * destruction and scroll position go out as labels for the UI to react to. Analytics and the
 * experiment manager are called only when the reported URL contains the experiment's URL.
 */
package mobi.garlavel.gallery_new.poll_popup.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import mobi.garlavel.gallery_new.poll_popup.PollPopupExperimentManager
import mobi.garlavel.gallery_new.poll_popup.analytics.PollPopupAnalytics
import mobi.garlavel.gallery_new.poll_popup.store.PollPopupStore.Intent
import mobi.garlavel.gallery_new.poll_popup.store.PollPopupStore.Label
import mobi.garlavel.gallery_new.poll_popup.store.PollPopupStore.Message
import mobi.garlavel.gallery_new.poll_popup.store.PollPopupStore.State
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class PollPopupExecutor(
    private val analytics: PollPopupAnalytics,
    private val experimentManager: PollPopupExperimentManager,
    dispatchersProvider: CoroutinesDispatchersProvider
) : CoroutineExecutor<Intent, Unit, State, Message, Label>(
    mainContext = dispatchersProvider.mainDispatcher
) {

    override fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            Intent.OnDestroyView -> destroyWebView()
            Intent.OnNeedExit -> exit()
            is Intent.OnWebViewHasError -> handleWebViewError(intent.url)
            is Intent.OnWebViewSuccessLoad -> handleWebViewSuccess(intent.url)
            is Intent.OnWebViewScrolledByY -> handleWebViewScroll(intent.scrollY)
            Intent.OnNeedLoadByUrl -> loadByUrl()
        }
    }

    private fun handleWebViewError(url: String) {
        // This is a substring test, so any URL containing the experiment URL counts. Other URLs
        // skip analytics but still dispatch the error message below.
        if (url.contains(experimentManager.url)) {
            analytics.trackPollViewedFailure()
        }
        dispatch(Message.OnWebViewHasError)
    }

    private fun handleWebViewScroll(scrollY: Int) {
        // Any positive offset counts as scrolled. Zero or a negative value maps to the
        // default-position label; for example, scrollY 120 publishes WebViewScrolledByY.
        if (scrollY > 0) {
            publish(Label.WebViewPositionY.WebViewScrolledByY)
        } else {
            publish(Label.WebViewPositionY.WebViewHasDefaultPositionByY)
        }
    }

    private fun handleWebViewSuccess(url: String) {
        if (url.contains(experimentManager.url)) {
            analytics.trackPollViewedSuccess()
            // The experiment manager hears of a successful show only for a matching URL, and only
            // after the success event is tracked.
            experimentManager.pollPopupSuccessShowed(url)
        }
        dispatch(Message.OnWebViewSuccessLoad(url))
    }

    private fun destroyWebView() {
        publish(Label.DestroyWebView)
    }

    private fun exit() {
        publish(Label.Exit)
    }

    private fun loadByUrl() {
        dispatch(Message.OnLoadByUrl)
    }
}
