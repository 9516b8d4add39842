package mobi.garlavel.debugpanel.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.ads.BannerAdManagerBase
import javax.inject.Inject
import mobi.garlavel.debugpanel.DebugParams
import mobi.garlavel.di.scope.ActivityScope

/**
 * Crashes the render process of the banner ad's WebView when the debug panel asked for it, to test
 * how the app survives a WebView crash. Runs when the activity resumes, once per request.
 */
@ActivityScope
class DebugWebViewCrashManager @Inject constructor(
    activity: Activity,
    private val debugParams: DebugParams,
    private val bannerAdManager: BannerAdManagerBase
) {

    init {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                crashBannerWebViewIfRequested()
            }
        })
    }

    private fun crashBannerWebViewIfRequested() {
        if (!debugParams.isBannerWebViewCrashRequested) return
        val webView = findWebView(bannerAdManager.adFrame) ?: return
        debugParams.isBannerWebViewCrashRequested = false
        webView.loadUrl(CRASH_URL)
    }

    private fun findWebView(view: View?): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findWebView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    private companion object {
        const val CRASH_URL = "chrome://crash"
    }
}
