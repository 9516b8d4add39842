/*
 * Renders the poll popup state into a web view, a progress view and an error view, and turns
 * clicks and web view callbacks into UiEvents through dispatch. A diff renderer touches each view
 * only when its field changes. Commands from the controller either destroy the web view or close
 * the dialog.
 */
package mobi.garlavel.gallery_new.poll_popup.ui.view

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import mobi.garlavel.R
import mobi.garlavel.gallery.GalleryItemStateController
import mobi.garlavel.util.kotlin.fastLazy

/**
 * The poll page in a web view, loaded with the user's authorization header. Closing unfreezes the
 * gallery item under the popup and dismisses the dialog.
 */
class PollPopupViewImpl(
    rootView: View,
    private val dialogFragment: DialogFragment,
    private val authorization: String,
    private val galleryItemStateController: GalleryItemStateController
) : BaseMviView<PollPopupView.Model, PollPopupView.UiEvent>(), PollPopupView {

    /**
     * Looked up once; rootView must hold these ids and pollPopupClose.
     */
    private val webView: WebView = rootView.findViewById(R.id.pollPopupWebView)
    private val progressView: View = rootView.findViewById(R.id.pollPopupProgress)
    private val errorView: View = rootView.findViewById(R.id.pollPopupError)

    init {
        setupWebView()
        rootView.findViewById<View>(R.id.pollPopupClose).setOnClickListener {
            dispatch(PollPopupView.UiEvent.OnCloseClicked)
        }
        // Tapping the error view is the retry action.
        errorView.setOnClickListener { dispatch(PollPopupView.UiEvent.OnRetryClicked) }
    }

    override val renderer: ViewRenderer<PollPopupView.Model> by fastLazy {
        diff<PollPopupView.Model> {
            diff(get = PollPopupView.Model::isLoading, set = { progressView.isVisible = it })
            // The error view and the web view are always shown alternately.
            diff(get = PollPopupView.Model::isError, set = {
                errorView.isVisible = it
                webView.isVisible = !it
            })
            // A new attempt loads the page again, even with the same url.
            diff(get = { it.url to it.loadAttempt }, set = { (url, attempt) ->
                if (attempt > 0) {
                    // Attempt 0 is the initial state, so nothing loads until the first request
                    // raises it to 1. The authorization header goes with this page request.
                    webView.loadUrl(url, mapOf(AUTHORIZATION_HEADER to authorization))
                }
            })
        }
    }

    override fun handleCommand(command: PollPopupView.Command) {
        when (command) {
            PollPopupView.Command.DestroyWebView -> webView.destroy()
            PollPopupView.Command.Exit -> {
                // Clears the freeze that was set when the popup was shown, then dismisses even if
                // state is already saved.
                galleryItemStateController.frozen = false
                dialogFragment.dismissAllowingStateLoss()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // JavaScript and DOM storage are enabled for every page this web view loads.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // WebView also calls this after a failed load, so an error event is usually followed
            // by this success event.
            override fun onPageFinished(view: WebView, url: String) {
                dispatch(PollPopupView.UiEvent.OnWebViewSuccessLoad(url))
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Failed images or scripts of the page do not count; only the page itself.
                if (request.isForMainFrame) {
                    dispatch(PollPopupView.UiEvent.OnWebViewHasError(request.url.toString()))
                }
            }
        }
        webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            dispatch(PollPopupView.UiEvent.OnWebViewScrolledByY(scrollY))
        }
    }

    private companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
    }
}
