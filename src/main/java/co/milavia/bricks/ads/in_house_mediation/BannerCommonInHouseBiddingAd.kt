/*
 * Connects an HTML-driven MiteZa banner view to the CommonBannerInHouseBaseAd callbacks;
 * subclasses turn the local extras into keywords, a bidder id, creative ids and the HTML markup.
 * load finds an Activity, checks the extras, builds the view, sends its listener events to the
 * notifyBanner methods and starts loading a 320x50 waterfall built from the markup. The view is
 * the only shared state: onPause and onResume forward to it, and onInvalidate tears it down, so
 * later calls do nothing.
 */
package co.`milavia`.bricks.ads.in_house_mediation

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.internal.HtmlWaterfallFactory
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.common.interfaces.AdCreativeIdBundle
import com.common.interfaces.AdCreativeIdBundleProvider
import com.miteza.adapter.CommonBannerInHouseBaseAd
import com.miteza.error.MiteZaErrorCode
import com.miteza.factory.MiteZaViewFactory
import com.miteza.util.AdSize
import com.miteza.utils.TrackedContext
import com.miteza.view.DefaultBannerAdListener
import com.miteza.view.MiteZaView
import com.miteza.view.baseAd.AdData

abstract class BannerCommonInHouseBiddingAd : CommonBannerInHouseBaseAd() {
    private var bidderId: String? = null
    private var miteZaView: MiteZaView? = null
    private var idsProvider: AdCreativeIdBundleProvider<AdCreativeIdBundle?>? = null

    override fun getAdCreativeIdBundle(): AdCreativeIdBundle? {
        return idsProvider?.get()
    }

    override fun load(context: Context, adData: AdData) {
        val localExtras = adData.localExtras
        // A TrackedContext is unwrapped to its activity. Any other non-Activity context leaves
        // activity null, and the load then fails.
        val activity = when (context) {
            is Activity -> context
            is TrackedContext -> context.activityContext
            else -> null
        }
        if (activity != null && extrasAreValid(localExtras)) {
            val keywords = getKeywords(localExtras)
            // The provider calls getCreativeId with the captured keywords each time
            // getAdCreativeIdBundle is invoked, not once here.
            idsProvider = AdCreativeIdBundleProvider { getCreativeId(keywords) }
            bidderId = getBidderId(keywords)
            val htmlData = getHtmlData()
            // Empty markup is a configuration error: it is reported through Assert.fail and the
            // failure is notified without creating a view.
            if (htmlData.isEmpty()) {
                Assert.fail("html script supposed to be not empty")
                notifyBannerFailed(MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR)
                return
            } else {
                miteZaView = MiteZaViewFactory.createMiteZa(activity).apply {
                    visibility = View.VISIBLE
                    layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            Gravity.CENTER
                    )
                    setBannerAdListener(object : DefaultBannerAdListener() {
                        override fun onBannerFailed(banner: MiteZaView, errorCode: MiteZaErrorCode) {
                            // Codes are remapped before they are reported: NO_FILL becomes
                            // NETWORK_NO_FILL, NETWORK_TIMEOUT becomes NETWORK_EXPIRED, and any
                            // other code passes through unchanged.
                            notifyBannerFailed(when (errorCode) {
                                MiteZaErrorCode.NO_FILL -> MiteZaErrorCode.NETWORK_NO_FILL
                                MiteZaErrorCode.NETWORK_TIMEOUT -> MiteZaErrorCode.NETWORK_EXPIRED
                                else -> errorCode
                            })
                        }

                        override fun onBannerLoaded(banner: MiteZaView) {
                            notifyBannerLoaded(banner)
                            banner.showAdContentView()
                        }

                        override fun onBannerClicked(banner: MiteZaView) {
                            notifyBannerClicked()
                        }

                        override fun onBannerCollapsed(banner: MiteZaView) {
                            notifyBannerCollapsed()
                        }

                        override fun onBannerExpanded(banner: MiteZaView) {
                            notifyBannerExpanded()
                        }
                    })
                    resume()
                    // The size is fixed, and the same value goes to both the waterfall factory and
                    // loadAd.
                    val adSize = AdSize.AD_320x50
                    loadAd(HtmlWaterfallFactory.create(htmlData, adSize, localExtras), adSize)
                }
            }
        } else {
            // Reached when no activity was found or the subclass rejected the extras.
            notifyBannerFailed(MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR)
        }
    }

    override fun onInvalidate() {
        super.onInvalidate()
        // The view is paused and detached from its parent before it is destroyed. Clearing the
        // field afterwards turns later onPause, onResume or repeated invalidation into no-ops.
        miteZaView?.run {
            pause()
            ViewUtils.removeFromParent(this)
            destroy()
        }
        miteZaView = null
    }

    protected abstract fun extrasAreValid(localExtras: Map<String, Any>): Boolean

    /**
     * Returns the id stored by load or setBidderId. It is null before load, or when the subclass
     * returned null.
     */
    protected fun getBidderId() = bidderId

    protected abstract fun getBidderId(keywords: String): String?

    protected abstract fun getCreativeId(keywords: String): AdCreativeIdBundle?

    protected abstract fun getHtmlData(): String

    protected abstract fun getKeywords(localExtras: Map<String, Any>): String

    override fun onPause() {
        miteZaView?.pause()
    }

    override fun onResume() {
        miteZaView?.resume()
    }

    protected fun setBidderId(bidderId: String?) {
        this.bidderId = bidderId
    }
}
