package mobi.garlavel.app

import android.os.Build
import android.webkit.WebView
import mobi.garlavel.BuildConfig

/**
 * App-wide WebView settings, applied once on the main process start.
 */
class WebViewConfigurator private constructor() {

    @Volatile
    private var configured = false

    /**
     * Whether a WebView provider is installed and enabled; without one, WebView classes throw.
     * Before Android 8 the provider cannot be asked for and is taken as present.
     */
    val isWebViewEnabled: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || try {
            WebView.getCurrentWebViewPackage() != null
        } catch (e: Exception) {
            false
        }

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
