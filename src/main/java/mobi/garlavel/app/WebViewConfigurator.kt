package mobi.garlavel.app

import android.webkit.WebView
import mobi.garlavel.BuildConfig

/**
 * App-wide WebView settings, applied once on the main process start.
 */
class WebViewConfigurator private constructor() {

    @Volatile
    private var configured = false

    fun configure() {
        if (configured) return
        configured = true
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)
    }

    companion object {
        private val instance by lazy { WebViewConfigurator() }

        fun get(): WebViewConfigurator = instance
    }
}
