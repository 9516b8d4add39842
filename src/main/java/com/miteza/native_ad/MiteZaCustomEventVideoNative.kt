package com.miteza.native_ad

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import co.`milavia`.bricks.SoftAssert
import com.miteza.common.XmlUtils
import com.common.interfaces.NativeErrorCode
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.xml.sax.InputSource
import java.io.StringReader
import java.net.HttpURLConnection
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

/**
 * The in-house adapter of video native ads given as VAST: the VAST of the ad ([getVast]; a
 * wrapper is followed to its inline ad) becomes a [MiteZaVideoNativeAd] with the video, the click
 * target and the trackers. Subclasses give the VAST and may make their own kind of ad
 * ([createVideoNativeAd]).
 */
abstract class MiteZaCustomEventVideoNative : CustomEventNative() {

    /** What the video player is told by the ad's answer: how much of the video must show to play, pause and count. */
    data class VideoResponseHeaders(
        val playVisiblePercent: Int = 50,
        val pauseVisiblePercent: Int = 10,
        val impressionVisiblePx: Int = 1
    )

    /** Hears whether a video ad is playing. */
    fun interface VideoPlayingStateListener {
        fun onVideoPlayingStateChanged(isPlaying: Boolean)
    }

    private var videoNativeAd: MiteZaVideoNativeAd? = null
    private var vastDisposable: Disposable? = null

    override fun loadNativeAd(
        context: Context,
        customEventNativeListener: CustomEventNativeListener,
        localExtras: MutableMap<String, Any>,
        serverExtras: MutableMap<String, String>
    ) {
        if (isInvalidated) {
            SoftAssert.fail("Tried to load native ad after invalidation")
            return
        }
        super.loadNativeAd(context, customEventNativeListener, localExtras, serverExtras)
        loadNativeAdInternal(context, customEventNativeListener, localExtras, serverExtras)
    }

    protected open fun loadNativeAdInternal(
        context: Context,
        customEventNativeListener: CustomEventNativeListener,
        localExtras: MutableMap<String, Any>,
        serverExtras: MutableMap<String, String>
    ) {
        val vast = getVast(localExtras, serverExtras)
        if (vast.isNullOrEmpty()) {
            notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR)
            return
        }
        vastDisposable?.dispose()
        vastDisposable = Single.fromCallable { VastParser.parse(vast) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { ad -> onVastParsed(context, customEventNativeListener, ad) },
                { notifyLoadFailed(NativeErrorCode.NETWORK_NO_FILL) }
            )
    }

    /** The VAST XML of the ad: by default the bid's markup ("PREBID_VAST_ADM"), else the server's "vast". */
    protected open fun getVast(localExtras: Map<String, Any>, serverExtras: Map<String, String>): String? =
        (localExtras[VAST_ADM] as? String)?.takeIf { it.isNotEmpty() } ?: serverExtras[VAST]

    protected open fun createVideoNativeAd(
        context: Context,
        jsonObject: JSONObject,
        customEventNativeListener: CustomEventNativeListener,
        videoResponseHeaders: VideoResponseHeaders,
        clickTrackingUrls: List<String>
    ): MiteZaVideoNativeAd = MiteZaVideoNativeAd(
        context,
        jsonObject,
        customEventNativeListener,
        videoResponseHeaders,
        clickTrackingUrls,
        null,
        this
    )

    private fun onVastParsed(context: Context, listener: CustomEventNativeListener, ad: VastAd) {
        if (isInvalidated) return
        if (ad.videoUrl.isNullOrEmpty()) {
            notifyLoadFailed(NativeErrorCode.NETWORK_NO_FILL)
            return
        }
        val json = JSONObject().apply {
            put(MiteZaVideoNativeAd.TITLE, ad.title.orEmpty())
            put(MiteZaVideoNativeAd.VIDEO, ad.videoUrl)
            ad.clickThroughUrl?.let { put(MiteZaVideoNativeAd.CLICK_THROUGH, it) }
            ad.imageUrl?.let { put(MiteZaVideoNativeAd.MAIN_IMAGE, it) }
        }
        videoNativeAd = createVideoNativeAd(context, json, listener, VideoResponseHeaders(), ad.clickTrackingUrls)
            .also { it.loadAd() }
    }

    override fun onInvalidate() {
        super.onInvalidate()
        vastDisposable?.dispose()
        vastDisposable = null
        videoNativeAd?.destroy()
        videoNativeAd = null
    }

    override fun isVideo(): Boolean = true

    /**
     * A video native ad of the in-house waterfall: texts and images from its [jsonObject], the video
     * played by [videoController] in the ad's media layout from [render] on ([attachVideo]), and a
     * call to action shown when [isCtaEnabled] or once the video ends.
     */
    open class MiteZaVideoNativeAd(
        context: Context,
        jsonObject: JSONObject,
        customEventNativeListener: CustomEventNativeListener,
        videoResponseHeaders: VideoResponseHeaders,
        private val clickTrackingUrls: List<String>,
        videoPlayingStateListener: VideoPlayingStateListener?,
        customEventNative: CustomEventNative
    ) : VideoNativeAd() {

        /** How much of the video must show for it to play, to pause, and to count an impression. */
        class VisibilityParams(private val headers: VideoResponseHeaders) {
            fun getPlayVisiblePercent(): Int = headers.playVisiblePercent

            fun getPauseVisiblePercent(): Int = headers.pauseVisiblePercent

            fun getImpressionVisiblePx(): Int = headers.impressionVisiblePx
        }

        protected val videoContext: Context = context
        protected val visibilityParams = VisibilityParams(videoResponseHeaders)
        private val clickThroughUrl: String? = jsonObject.optString(CLICK_THROUGH).takeIf { it.isNotEmpty() }
        private var ctaView: View? = null
        private var keepCtaButton = false

        /** Whether the call to action shows while the video plays. */
        val isCtaEnabled: Boolean = jsonObject.optBoolean(CTA_ENABLED, true)

        protected val videoController = NativeVideoController(
            jsonObject.optString(VIDEO),
            videoPlayingStateListener
        ) { updateCtaVisibility(true, keepCtaButton, ctaView) }

        open var mediaLayout: MediaLayout? = null

        protected val mainImageView: ImageView?
            get() = mediaLayout?.mainImageView

        /** Counts the impression of a prepared view once it shows as much as [visibilityParams] ask to play. */
        private val impressionTracker = VisibilityTracker(context).apply {
            setVisibilityTrackerListener { visibleViews, _ ->
                visibleViews.forEach { view ->
                    removeView(view)
                    notifyAdImpressed()
                }
            }
        }

        init {
            eventNative = customEventNative
            title = jsonObject.optString(TITLE).takeIf { it.isNotEmpty() }
            text = jsonObject.optString(TEXT).takeIf { it.isNotEmpty() }
            mainImageUrl = jsonObject.optString(MAIN_IMAGE).takeIf { it.isNotEmpty() }
            iconImageUrl = jsonObject.optString(ICON_IMAGE).takeIf { it.isNotEmpty() }
            callToAction = jsonObject.optString(CTA_TEXT).takeIf { it.isNotEmpty() }
            sponsored = jsonObject.optString(SPONSORED).takeIf { it.isNotEmpty() }
        }

        override fun loadAd() {
            super.loadAd()
            notifyAdLoaded()
        }

        override fun render(
            mediaLayout: MediaLayout,
            callToAction: View?,
            overlayGroup: Group?,
            videoPlayDrawableId: Int,
            isKeepCtaButton: Boolean
        ) {
            this.mediaLayout = mediaLayout
            ctaView = callToAction
            keepCtaButton = isKeepCtaButton
            overlayGroup?.visibility = View.GONE
            NativeImageHelper.loadImageView(mainImageUrl, mediaLayout.mainImageView)
            callToAction?.setOnClickListener { onClick(it) }
            updateCtaVisibility(videoController.isVideoEnded, isKeepCtaButton, callToAction)
            attachVideo(mediaLayout)
        }

        /** Puts the video over the main image of [mediaLayout] and starts it; an ad that picks its own moment to play overrides this. */
        protected open fun attachVideo(mediaLayout: MediaLayout) {
            videoController.attach(videoContext, mediaLayout, true)
        }

        /** Shows the call to action when the video has ended, or when it is kept on. */
        open fun updateCtaVisibility(isVideoEnded: Boolean, keepCtaButton: Boolean, cta: View?) {
            cta?.visibility = if (isVideoEnded || keepCtaButton || isCtaEnabled) View.VISIBLE else View.GONE
        }

        /** The screen showing the ad is resumed. */
        open fun onResume() {
        }

        /** The screen showing the ad is paused: the video stops. */
        open fun onPause() {
            videoController.pause()
        }

        override fun prepare(view: View) {
            super.prepare(view)
            impressionTracker.addView(view, view, visibilityParams.getPlayVisiblePercent(),
                visibilityParams.getPauseVisiblePercent(), visibilityParams.getImpressionVisiblePx())
        }

        override fun clear(view: View) {
            impressionTracker.removeView(view)
            videoController.detach()
            super.clear(view)
        }

        override fun destroy() {
            impressionTracker.destroy()
            videoController.detach()
            super.destroy()
        }

        private fun onClick(view: View) {
            notifyAdClicked()
            clickTrackingUrls.forEach(VastParser::ping)
            val url = clickThroughUrl ?: return
            try {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                // no browser: the click is still counted
            }
        }

        companion object {
            const val TITLE = "title"
            const val TEXT = "text"
            const val MAIN_IMAGE = "mainimage"
            const val ICON_IMAGE = "iconimage"
            const val CTA_TEXT = "ctatext"
            const val CTA_ENABLED = "cta_enabled"
            const val SPONSORED = "sponsored"
            const val VIDEO = "video"
            const val CLICK_THROUGH = "clkurl"
        }
    }

    /** What the player needs from a VAST ad. */
    private class VastAd(
        val title: String?,
        val videoUrl: String?,
        val imageUrl: String?,
        val clickThroughUrl: String?,
        val clickTrackingUrls: List<String>
    )

    /** Reads inline VAST, following wrappers (VASTAdTagURI) a few levels down. */
    private object VastParser {

        private const val MAX_WRAPPERS = 3
        private const val DISALLOW_DOCTYPE = "http://apache.org/xml/features/disallow-doctype-decl"

        fun parse(vast: String): VastAd = parse(vast, 0, emptyList())

        private fun parse(vast: String, depth: Int, trackers: List<String>): VastAd {
            val factory = DocumentBuilderFactory.newInstance()
            try {
                // VAST has no DTD: a DOCTYPE, and with it any external entity, is refused.
                factory.setFeature(DISALLOW_DOCTYPE, true)
            } catch (e: ParserConfigurationException) {
                // Android's own factory knows no such feature; its parser loads no external entity.
            }
            val document = factory.newDocumentBuilder()
                .parse(InputSource(StringReader(vast)))
            val clickTrackers = ArrayList(trackers)
            clickTrackers.addAll(values(document, "ClickTracking"))
            val videoUrl = mediaFile(document)
            val wrapper = document.getElementsByTagName("Wrapper").item(0)
            val wrapperUri = wrapper?.let { VastAdTagNode(it).vastAdTagUri }
            if (videoUrl == null && wrapperUri != null && depth < MAX_WRAPPERS) {
                return parse(fetch(wrapperUri), depth + 1, clickTrackers)
            }
            return VastAd(
                values(document, "AdTitle").firstOrNull(),
                videoUrl,
                values(document, "StaticResource").firstOrNull(),
                values(document, "ClickThrough").firstOrNull(),
                clickTrackers
            )
        }

        /** The first mp4 (or untyped) media file. */
        private fun mediaFile(document: Document): String? {
            val files = document.getElementsByTagName("MediaFile")
            for (i in 0 until files.length) {
                val file = files.item(i)
                val type = (file as? Element)?.getAttribute("type").orEmpty()
                if (type.isEmpty() || type.startsWith("video/mp4")) {
                    XmlUtils.getNodeValue(file)?.let { return it }
                }
            }
            return null
        }

        private fun values(document: Document, tag: String): List<String> {
            val nodes = document.getElementsByTagName(tag)
            return (0 until nodes.length).mapNotNull { XmlUtils.getNodeValue(nodes.item(it)) }
        }

        private fun fetch(url: String): String {
            val connection = URL(url).openConnection() as HttpURLConnection
            return try {
                connection.connectTimeout = TIMEOUT_MILLIS
                connection.readTimeout = TIMEOUT_MILLIS
                connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                connection.disconnect()
            }
        }

        /** Fires a tracking url off the main thread; failures are dropped. */
        fun ping(url: String) {
            Single.fromCallable {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    connection.connectTimeout = TIMEOUT_MILLIS
                    connection.responseCode
                } finally {
                    connection.disconnect()
                }
            }.subscribeOn(Schedulers.io()).subscribe({}, {})
        }

        private const val TIMEOUT_MILLIS = 5000
    }

    private companion object {
        const val VAST_ADM = "PREBID_VAST_ADM"
        const val VAST = "vast"
    }
}
