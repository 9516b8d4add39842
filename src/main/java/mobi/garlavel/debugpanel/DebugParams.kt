package mobi.garlavel.debugpanel

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Debug requests set in the debug panel for the running process: they are not kept across
 * restarts.
 */
@Singleton
class DebugParams @Inject constructor() {
    /**
     * The WebView of the banner ad is to be crashed the next time the main screen resumes.
     */
    @Volatile
    var isBannerWebViewCrashRequested: Boolean = false
}
