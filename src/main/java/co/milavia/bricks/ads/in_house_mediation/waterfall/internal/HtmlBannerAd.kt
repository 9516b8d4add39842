/*
 * Builds a WebView from the entry's HTML in load, then lets its CreativeClient report to the base
 * ad: loaded on the first finished page unless invalidated, failed only on an error before that,
 * and a click only for a link the user taps after loading. onInvalidate stops and destroys the
 * view.
 */
package co.`milavia`.bricks.ads.in_house_mediation.waterfall.internal

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.miteza.adapter.CommonBannerInHouseBaseAd
import com.miteza.error.MiteZaErrorCode
import com.miteza.view.baseAd.AdData

/**
 * Shows an HTML creative (the "html" server extra) in a WebView: the banner is loaded once the
 * page has finished, and a link the user opens is a click that leaves for the browser.
 */
class HtmlBannerAd : CommonBannerInHouseBaseAd() {

    private var webView: WebView? = null

    override fun fillRequiredServerExtras(requiredServerExtras: MutableList<String>) {
        requiredServerExtras.add(HTML_DATA)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun load(context: Context, adData: AdData) {
        val html = adData.serverExtras[HTML_DATA].orEmpty()
        webView = WebView(context).apply {
            settings.javaScriptEnabled = true
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            webViewClient = CreativeClient()
            // The https base URL gives the inline page an origin, so relative links resolve
            // against it.
            loadDataWithBaseURL(BASE_URL, html, "text/html", "UTF-8", null)
        }
    }

    override fun onPause() {
        webView?.onPause()
    }

    override fun onResume() {
        webView?.onResume()
    }

    override fun onInvalidate() {
        webView?.run {
            stopLoading()
            destroy()
        }
        // Clearing the reference makes later onPause and onResume calls do nothing.
        webView = null
    }

    private inner class CreativeClient : WebViewClient() {

        /**
         * onPageFinished can fire more than once, so this flag keeps the loaded notice to one.
         */
        private var loaded = false

        override fun onPageFinished(view: WebView, url: String?) {
            // A callback that arrives after onInvalidate must not report a banner that is gone.
            if (loaded || isInvalidated) return
            loaded = true
            notifyBannerLoaded(view)
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
            // After the banner has loaded, an error is not reported as a failed load.
            if (!loaded) {
                notifyBannerFailed(MiteZaErrorCode.NETWORK_NO_FILL)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Returning false lets the WebView follow the URL itself, so redirects while loading
            // and navigations without a gesture stay inside the view.
            if (!loaded || !request.hasGesture()) return false
            notifyBannerClicked()
            notifyLeaveApplication()
            try {
                view.context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
                // no browser: the click is still counted
            }
            return true
        }
    }

    companion object {
        const val HTML_DATA = "html"
        const val TIER_NAME = "Html Inhouse HB"
        private const val BASE_URL = "https://localhost/"
    }
}
