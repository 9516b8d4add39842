/*
 * Calls init on the WebView lock file cleaner once FeaturesStartup has finished. Unlike the
 * WebView configurator step, it does not switch dispatchers, so init runs on whichever dispatcher
 * the startup runs on.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.app.webview.WebViewLockFileCleaner

class WebViewLockFileCleanerStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    /**
     * The cleaner reads its switch from features.
     */
    override val dependencies: List<Class<out Startup>> = listOf(FeaturesStartup::class.java)

    class Init @Inject constructor(
        private val webViewLockFileCleaner: WebViewLockFileCleaner
    ) : Initialization {

        override suspend fun performInit() {
            webViewLockFileCleaner.init()
        }
    }
}
