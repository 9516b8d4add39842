package mobi.garlavel.app.webview

import android.webkit.WebView
import co.`milavia`.bricks.SoftAssert

/**
 * Loads a url into a WebView without letting a broken WebView provider (missing, being updated)
 * take the app down.
 */
object WebViewGuard {

    @JvmStatic
    fun loadUrl(webView: WebView, url: String) {
        try {
            webView.loadUrl(url)
        } catch (e: RuntimeException) {
            SoftAssert.fail("WebView failed to load a url", e)
        }
    }
}
