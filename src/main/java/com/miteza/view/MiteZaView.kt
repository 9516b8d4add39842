/*
 * Loads one banner by walking a waterfall. loadAd drops any load in flight, then loadNext takes
 * entries one at a time: it skips banned class names, builds the adapter by reflection and starts
 * it, with a timeout unless the adapter times itself. AdapterListener hears each adapter's result;
 * a load fills the loaded slot, while a failure or timeout invalidates the adapter and tries the
 * next entry, and an empty waterfall ends in NO_FILL. Adapters live in three slots (loading,
 * loaded, shown), and events from an adapter that no longer holds its slot are dropped by identity
 * checks.
 */
package com.miteza.view

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.common.interfaces.AdCreativeIdBundle
import com.miteza.adapter.CommonBannerInHouseBaseAd
import com.miteza.controller.AdViewController
import com.miteza.error.MiteZaErrorCode
import com.miteza.util.AdSize
import com.miteza.util.BannerAdType
import com.miteza.util.MiteZaParamsProxy
import com.miteza.utils.TrackedContext
import com.miteza.view.baseAd.AdData
import com.miteza.waterfall.Waterfall
import timber.log.Timber

/**
 * The MiteZa banner: loads one banner through a waterfall, trying each entry's adapter (a
 * [CommonBannerInHouseBaseAd] named by its class) best first until one loads. A loaded banner waits
 * until [showAdContentView] puts it on screen; [clearAdContentView] takes it down again. The
 * adapter being requested is the secondary one, the adapter on screen the primary one; analytics
 * read their ad types, tier names and creative ids. Banned adapter classes are skipped.
 */
class MiteZaView(private val activity: Activity) : FrameLayout(activity) {

    /**
     * Timeout runnables run on the main looper; cancelTimeout must remove them through this same
     * handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Events sent before setBannerAdListener is called go to this default listener.
     */
    private var listener: ExtendedBannerAdListener = DefaultBannerAdListener()
    /**
     * Compared with each entry's adapterName only when loadNext takes that entry, so a ban reaches
     * only entries taken after it.
     */
    private val bannedAdapters = HashSet<String>()

    /**
     * Non-null only while a load walks the waterfall; a load, NO_FILL and cancelLoading all clear
     * it.
     */
    private var waterfall: Waterfall? = null
    /**
     * Held while its request runs; the timeout and every callback compare against it by identity.
     */
    private var loadingAdapter: CommonBannerInHouseBaseAd? = null
    /**
     * A banner that has loaded and waits for showAdContentView; a newer load invalidates and
     * replaces it.
     */
    private var loadedAdapter: CommonBannerInHouseBaseAd? = null
    private var loadedView: View? = null
    private var shownAdapter: CommonBannerInHouseBaseAd? = null
    private var shownView: View? = null
    /**
     * Set only for adapters without their own timeout.
     */
    private var timeoutRunnable: Runnable? = null
    /**
     * Starts true, so a banner shown before the first resume is not told to resume.
     */
    private var paused = true
    private var destroyed = false

    /** The entries on screen and being requested; null while the view has neither. */
    val adViewController: AdViewController?
        get() {
            // For example, shown A and loading B give (A, B); with only a loaded C, the result is
            // (C, C).
            val primary = shownAdapter ?: loadedAdapter
            val secondary = loadingAdapter ?: loadedAdapter
            if (primary == null && secondary == null) return null
            return AdViewController(primary?.adData, secondary?.adData)
        }

    fun setBannerAdListener(listener: ExtendedBannerAdListener) {
        this.listener = listener
    }

    fun loadAd(waterfall: Waterfall, adSize: AdSize) {
        if (destroyed) return
        Timber.tag(TAG).d("load $adSize, ${waterfall.size()} entries")
        // Invalidates the request in flight and clears its timer, so that adapter's late callbacks
        // fail the identity checks; loaded and shown banners stay.
        cancelLoading()
        this.waterfall = waterfall
        listener.onBannerRequested(this)
        loadNext()
    }

    fun showAdContentView() {
        // Without a loaded banner this does nothing and sends no event.
        val adapter = loadedAdapter ?: return
        val view = loadedView
        // The old banner is invalidated before the new one takes its slot.
        removeShown()
        loadedAdapter = null
        loadedView = null
        shownAdapter = adapter
        shownView = view
        if (view != null) {
            (view.parent as? ViewGroup)?.removeView(view)
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        visibility = View.VISIBLE
        if (!paused) adapter.onResume()
        // With automatic tracking the show counts as the impression; otherwise onBannerShown waits
        // for the adapter's onBannerImpression.
        if (adapter.isAutomaticImpressionAndClickTrackingEnabled) listener.onBannerShown(this)
    }

    fun clearAdContentView() {
        // Nothing is shown, so no onBannerCleared event is sent.
        if (shownAdapter == null && shownView == null) return
        removeShown()
        listener.onBannerCleared(this)
    }

    fun banAdapter(adapterClassName: String) {
        bannedAdapters.add(adapterClassName)
    }

    fun permitAdapter(adapterClassName: String) {
        bannedAdapters.remove(adapterClassName)
    }

    fun pause() {
        // Pause and resume reach the shown and loading adapters; a loaded banner that waits to be
        // shown gets neither call.
        if (paused) return
        paused = true
        shownAdapter?.onPause()
        loadingAdapter?.onPause()
    }

    fun resume() {
        // A destroyed view stays paused.
        if (!paused || destroyed) return
        paused = false
        shownAdapter?.onResume()
        loadingAdapter?.onResume()
    }

    fun destroy() {
        // The flag stays set, so a later loadAd or resume does nothing.
        destroyed = true
        cancelLoading()
        removeShown()
        loadedAdapter?.invalidate()
        loadedAdapter = null
        loadedView = null
    }

    /**
     * Primary falls back to the loaded adapter while nothing is shown, and secondary falls back to
     * it while nothing loads; with no adapter at all, the tier name and creative id are null and
     * the ad type is Applovin.
     */
    fun getPrimaryAdType(): BannerAdType = adTypeOf(shownAdapter ?: loadedAdapter)

    fun getPrimaryTierName(): String? = (shownAdapter ?: loadedAdapter)?.tierName

    fun getPrimaryCreativeId(): AdCreativeIdBundle? = (shownAdapter ?: loadedAdapter)?.adCreativeIdBundle

    fun getSecondaryAdType(): BannerAdType = adTypeOf(loadingAdapter ?: loadedAdapter)

    fun getSecondaryTierName(): String? = (loadingAdapter ?: loadedAdapter)?.tierName

    fun getSecondaryCreativeId(): AdCreativeIdBundle? = (loadingAdapter ?: loadedAdapter)?.adCreativeIdBundle

    /** An entry without a banner ad type is an AppLovin waterfall entry. */
    private fun adTypeOf(adapter: CommonBannerInHouseBaseAd?): BannerAdType =
        adapter?.adData?.bannerAdType
            ?: adapter?.adData?.localExtras?.get(AdData.BANNER_AD_TYPE) as? BannerAdType
            ?: BannerAdType.Applovin

    private fun loadNext() {
        // Clears the previous entry's timer so it cannot fire while the new entry loads.
        cancelTimeout()
        val adData: AdData? = waterfall?.next()
        // An exhausted waterfall reports one NO_FILL for the whole request.
        if (adData == null) {
            loadingAdapter = null
            waterfall = null
            listener.onBannerFailed(this, MiteZaErrorCode.NO_FILL)
            return
        }
        // Banned entries are skipped with no network event.
        if (adData.adapterName in bannedAdapters) {
            loadNext()
            return
        }
        val adapter = createAdapter(adData.adapterName)
        if (adapter == null) {
            // A class that cannot be built counts as a network failure, and the next entry is
            // tried.
            listener.onBannerNetworkFailed(this, MiteZaErrorCode.ADAPTER_NOT_FOUND)
            loadNext()
            return
        }
        loadingAdapter = adapter
        listener.onBannerNetworkRequested(this)
        val timeout = Runnable {
            // The identity check makes a timer left from a replaced adapter do nothing.
            if (loadingAdapter === adapter) {
                listener.onBannerNetworkTimed(this)
                adapter.invalidate()
                loadingAdapter = null
                loadNext()
            }
        }
        // Adapters with a custom timeout get no timer, so the view waits for their own callback.
        if (!adapter.isCustomTimeOutEnabled) {
            timeoutRunnable = timeout
            handler.postDelayed(timeout, MiteZaParamsProxy.getCreativesRequestTimeoutMillis())
        }
        try {
            // The adapter may answer before this call returns; the identity checks then keep a
            // second answer from counting.
            adapter.loadBanner(TrackedContext(activity), adData, AdapterListener())
        } catch (e: Exception) {
            Timber.tag(TAG).w(e, "${adData.adapterName} failed to start")
            // A throw from loadBanner is handled like a reported failure, with INTERNAL_ERROR.
            onAdapterFailed(adapter, MiteZaErrorCode.INTERNAL_ERROR)
        }
    }

    private fun onAdapterFailed(adapter: CommonBannerInHouseBaseAd, errorCode: MiteZaErrorCode) {
        // Drops late or repeated failures, for example one that arrives after the timeout has
        // already moved on.
        if (loadingAdapter !== adapter) return
        listener.onBannerNetworkFailed(this, errorCode)
        adapter.invalidate()
        loadingAdapter = null
        loadNext()
    }

    private fun createAdapter(adapterName: String): CommonBannerInHouseBaseAd? = try {
        // The class must extend CommonBannerInHouseBaseAd and have a no-argument constructor,
        // which may be private; any exception yields null.
        Class.forName(adapterName).asSubclass(CommonBannerInHouseBaseAd::class.java)
            .getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    } catch (e: Exception) {
        Timber.tag(TAG).w(e, "no banner adapter $adapterName")
        null
    }

    private fun cancelTimeout() {
        timeoutRunnable?.let(handler::removeCallbacks)
        timeoutRunnable = null
    }

    private fun cancelLoading() {
        // Touches only the loading side; loaded and shown banners are kept.
        cancelTimeout()
        loadingAdapter?.invalidate()
        loadingAdapter = null
        waterfall = null
    }

    private fun removeShown() {
        shownView?.let { removeView(it) }
        shownAdapter?.invalidate()
        shownAdapter = null
        shownView = null
    }

    /** Hears the adapters; events of adapters that are no longer this view's are dropped. */
    private inner class AdapterListener : CommonBannerInHouseBaseAd.BannerListener {
        override fun onBannerLoaded(ad: CommonBannerInHouseBaseAd, view: View?) {
            // Only the adapter being requested may load; a stale load is ignored and never
            // invalidated here.
            if (loadingAdapter !== ad) return
            cancelTimeout()
            loadingAdapter = null
            // The rest of the waterfall is dropped once an entry loads.
            waterfall = null
            loadedAdapter?.invalidate()
            loadedAdapter = ad
            loadedView = view
            listener.onBannerLoaded(this@MiteZaView)
        }

        override fun onBannerFailed(ad: CommonBannerInHouseBaseAd, errorCode: MiteZaErrorCode) {
            onAdapterFailed(ad, errorCode)
        }

        override fun onBannerClicked(ad: CommonBannerInHouseBaseAd) {
            // Clicks, expands and collapses count only from the shown banner.
            if (ad === shownAdapter) listener.onBannerClicked(this@MiteZaView)
        }

        override fun onBannerExpanded(ad: CommonBannerInHouseBaseAd) {
            if (ad === shownAdapter) listener.onBannerExpanded(this@MiteZaView)
        }

        override fun onBannerCollapsed(ad: CommonBannerInHouseBaseAd) {
            if (ad === shownAdapter) listener.onBannerCollapsed(this@MiteZaView)
        }

        override fun onBannerImpression(ad: CommonBannerInHouseBaseAd) {
            // Fires only when automatic tracking is off; otherwise showAdContentView has already
            // reported the show, so each show is reported once.
            if (ad === shownAdapter && !ad.isAutomaticImpressionAndClickTrackingEnabled) {
                listener.onBannerShown(this@MiteZaView)
            }
        }

        override fun onBannerLeftApplication(ad: CommonBannerInHouseBaseAd) {
            Timber.tag(TAG).d("${ad.javaClass.simpleName} left the application")
        }
    }

    private companion object {
        const val TAG = "MiteZaView"
    }
}
