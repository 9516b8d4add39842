/*
 * Loads Google native ads through AdLoader, wraps each in a GoogleNativeAdModel and keeps up to
 * cacheSize of them in a FIFO queue stamped with creation time. load and getAdsFromCache start
 * performLoad, which runs one request at a time under a creative timeout. A loaded ad resets the
 * retry state and triggers the next load until the queue is full, while a failure or timeout
 * schedules a retry after a delay taken from retryArray. Job handles, retryIndex and the cache are
 * shared by the outer class and InnerAdListener, and all coroutines run in one MainScope that drop
 * cancels for good.
 */
package co.`milavia`.bricks.ads.admob_native

import android.content.Context
import android.os.SystemClock

import co.`milavia`.bricks.SoftAssert

import com.common.interfaces.AdBaseItem
import com.common.interfaces.DoubleAdBaseItem
import com.common.interfaces.NativeAdPositioningListener
import com.common.interfaces.NativeAdRenderer
import com.common.interfaces.NativeAdSourceType
import com.common.interfaces.NativeErrorCode
import com.common.interfaces.NativeErrorInfo
import com.miteza.native_ad.AdRendererRegistry
import com.miteza.native_ad.AdsPositioningData
import com.miteza.native_ad.StubNativeAd
import com.miteza.native_ad.StubNativeBaseAd
import com.miteza.native_ad.TimestampWrapper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import java.util.LinkedList
import java.util.Queue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import timber.log.Timber

class AdmobNativeRepository(
    private val context: Context,
    private val positioningData: AdsPositioningData,
    private val adRendererRegistry: AdRendererRegistry,
    private val adUnit: String,
    private val creativeLoadingTimeout: Long,
    private val cacheSize: Int,
    private val adExpireTime: Long,
    private val retryArray: List<Long>,
) {
    /**
     * Optional sink for request, load, fail, timeout, tap and view events; while it is null every
     * report is skipped.
     */
    var admobNativeAdAnalytic: AdmobNativeAdAnalytic? = null

    val renderersCount: Int
        get() = adRendererRegistry.adRendererCount

    // Relies on the interface's default onPositionsLoaded implementation
    var nativeAdLoadedListener: NativeAdPositioningListener =
        object : NativeAdPositioningListener {}

    private var retryJob: Job? = null
    private var requestJob: Job? = null
    /**
     * Marks a load as in flight. The request coroutine in requestJob ends as soon as loadAd is
     * called, so this timeout job is what stays active until the ad arrives, fails or times out.
     */
    private var timeoutJob: Job? = null
    /**
     * Position in retryArray for the next delay; every successful load sets it back to 0.
     */
    private var retryIndex = 0
    private var adSourceType: NativeAdSourceType? = null
    /**
     * Every coroutine here uses MainScope, so they all run on the main dispatcher under one parent
     * that drop cancels.
     */
    private var scope: CoroutineScope = MainScope()
    /**
     * Queue order is load order, so getAdsFromCache hands out the oldest ads first.
     */
    private var adCache: Queue<TimestampWrapper<DoubleAdBaseItem>> = LinkedList()

    /**
     * Built once, on first use, from the adSourceType held at that moment; later calls with a
     * different source type do not change it.
     */
    private val customEvent: AdmobCustomEventNative by lazy {
        AdmobCustomEventNative(adSourceType)
    }

    private fun refillCacheIfNeeded() {
        if (adCache.size < cacheSize) {
            performLoad()
        }
    }

    private fun getAdapterTierName(ad: NativeAd?): String {
        val adapterClassName = getMediationAdapterClassName(ad)
        return when (adapterClassName) {
            FACEBOOK_ADAPTER_CLASS_NAME, FACEBOOK_MEDIATION_ADAPTER_CLASS_NAME ->
                FACEBOOK_NATIVE_TIER_NAME

            else -> ADMOB_TIER_NAME
        }
    }

    /**
     * retryArray must hold at least one entry, or the index lookup throws.
     */
    private fun scheduleRetry() {
        retryJob?.cancel()
        scope.launch {
            // The delay is kept in retryJob so performLoad sees a retry pending and refuses to
            // start a parallel request.
            retryJob = startRetryDelay(retryArray[retryIndex])
            retryJob?.join()
            performLoad()
        }
        // The index stops at the last entry, so with three delays it goes 0, 1, 2 and then stays
        // at 2 for every later failure.
        if (retryIndex < retryArray.size - 1) {
            retryIndex++
        }
    }

    /**
     * When the ad or its response info is null, this falls back to the Admob tier name rather than
     * a class name.
     */
    private fun getMediationAdapterClassName(ad: NativeAd?): String {
        val serverSideAdapterClass = ad?.responseInfo?.mediationAdapterClassName

        return serverSideAdapterClass ?: ADMOB_TIER_NAME
    }

    private fun performLoad() {
        // Only one load chain may run; a live request, retry delay or timeout turns this call into
        // a no-op.
        if (isJobActive(requestJob) || isJobActive(retryJob) || isJobActive(timeoutJob)) {
            Timber.d("$ADMOB_NATIVE_LOG_TAG ${adSourceType?.biddingSourceName} loading ads already in progress adLoading ${isJobActive(requestJob)} retry ${isJobActive(retryJob)}")
            return
        }

        // A full cache needs no load.
        if (adCache.size >= cacheSize) {
            return
        }

        Timber.d("$ADMOB_NATIVE_LOG_TAG ${adSourceType?.biddingSourceName} call perform load")
        requestJob = scope.launch {
            // The timeout is assigned before the request coroutine body runs, so the
            // InnerAdListener created in that body captures this timeout job.
            timeoutJob = startCreativeTimeout(this)
            // requestJob is replaced by the inner request job, which is the job the timeout
            // cancels.
            requestJob = startAdRequest(this)
        }
    }

    /**
     * This is final for the instance: the scope is never recreated, so later loads launch into a
     * cancelled scope and start no request. Cached ads leave the queue without destroy being
     * called on them.
     */
    fun drop() {
        scope.cancel()
        adCache.clear()
    }

    private fun isJobActive(job: Job?): Boolean {
        return (job != null) && job.isActive
    }

    /**
     * @param lifeTimeMs - ms
     */
    private fun isExpired(wrapper: TimestampWrapper<*>, lifeTimeMs: Long): Boolean {
        val now = SystemClock.uptimeMillis()
        // An age equal to the lifetime still counts as fresh. Created at 1000 and checked at 61000
        // with lifeTimeMs 60000 gives 60000, which is not greater, so the ad is not expired.
        // mCreatedTimestamp must come from the same uptime clock.
        return now - wrapper.mCreatedTimestamp > lifeTimeMs
    }

    private fun startAdRequest(scope: CoroutineScope): Job {
        return scope.launch {
            admobNativeAdAnalytic?.onNativeAdRequested(customEvent)

            val nativeAdOptions = NativeAdOptions.Builder().build()
            val adRequest = AdRequest.Builder().build()
            val adListener = InnerAdListener()

            // loadAd returns at once; results arrive later through forNativeAd and the
            // InnerAdListener callbacks.
            AdLoader.Builder(context, adUnit)
                .forNativeAd { nativeAd ->
                    adListener.onAdmobAdLoaded(nativeAd)
                }
                .withAdListener(adListener)
                .withNativeAdOptions(nativeAdOptions)
                .build()
                .loadAd(adRequest)
        }
    }

    private suspend fun startRetryDelay(delay: Long): Job {
        return scope.launch {
            Timber.d("$ADMOB_NATIVE_LOG_TAG ${adSourceType?.biddingSourceName} next load attempt in $delay")
            kotlinx.coroutines.delay(delay)
        }
    }

    /**
     * When the delay elapses, the pending request is cancelled, a timeout is reported and a retry
     * is scheduled. A load or failure callback cancels this job before that happens.
     */
    private suspend fun startCreativeTimeout(scope: CoroutineScope): Job {
        return scope.launch {
            kotlinx.coroutines.delay(creativeLoadingTimeout)

            Timber.d("$ADMOB_NATIVE_LOG_TAG ${adSourceType?.biddingSourceName} admob native creative timeout")

            requestJob?.cancel()

            admobNativeAdAnalytic?.onNativeAdTimed(customEvent)

            scheduleRetry()
        }
    }

    /**
     * Expired entries are polled and thrown away rather than put back. For example, a queue of
     * [expired, A, B] with count 2 yields [A, B] and leaves an empty queue, which then triggers a
     * refill. The call also sets adSourceType for later logs and models.
     */
    fun getAdsFromCache(count: Int, adSourceType: NativeAdSourceType? = null): List<DoubleAdBaseItem> {
        val result: MutableList<DoubleAdBaseItem> = ArrayList()
        this.adSourceType = adSourceType

        while (!adCache.isEmpty() && result.size < count) {
            val wrapper = adCache.poll() ?: return result

            if (isExpired(wrapper, adExpireTime)) {
                continue
            }

            result.add(wrapper.mInstance)
        }

        // This runs even when count is 0, so a call that takes nothing still tops the cache up.
        refillCacheIfNeeded()
        Timber.d("$ADMOB_NATIVE_LOG_TAG ${adSourceType?.biddingSourceName} try to get $count ads, cache size ${adCache.size}, return from cache ${result.size}")

        return result
    }

    /**
     * Returns a placeholder rendered by whatever renderer the registry maps to StubNativeBaseAd;
     * if none is registered, it soft-asserts and returns null.
     */
    fun getNativeAdStub(): AdBaseItem? {
        val stubNativeBaseAd = StubNativeBaseAd()
        val adRenderer: NativeAdRenderer<*>? = adRendererRegistry.getRendererForAd(stubNativeBaseAd)
        return if (adRenderer == null) {
            SoftAssert.fail("Stub renderer is not registered")
            null
        } else {
            val nativeAd = com.miteza.native_ad.NativeAd(stubNativeBaseAd, adRenderer)
            StubNativeAd(
                ad = nativeAd,
                rendererAdType = adRendererRegistry.getViewTypeForAd(nativeAd)
            )
        }
    }

    fun load(adSourceType: NativeAdSourceType? = null) {

        Timber.d("$ADMOB_NATIVE_LOG_TAG ${adSourceType?.biddingSourceName} fix positions ${positioningData.fixedPositions} position interval ${positioningData.positionsInterval}")
        this.adSourceType = adSourceType
        // Listeners receive the placement layout before any ad has loaded.
        nativeAdLoadedListener.onPositionsLoaded(
            positioningData.fixedPositions,
            positioningData.positionsInterval
        )
        performLoad()
    }

    /**
     * Destroys the wrapped ad once; null items and ads already destroyed are ignored.
     */
    fun removeAdvertising(nativeAdModel: AdBaseItem?) {
        if (nativeAdModel != null && !nativeAdModel.ad.isDestroyed) {
            nativeAdModel.ad.destroy()
        }
    }

    /**
     * There is one instance per request, and it ties its callbacks to the timeout job that was
     * current when it was created.
     */
    inner class InnerAdListener : AdListener() {
        var ad: NativeAd? = null
        private val requestTimeoutJob: Job? = timeoutJob

        override fun onAdClicked() {
            Timber.d("$ADMOB_NATIVE_LOG_TAG ${adSourceType?.biddingSourceName} on native adClicked")
            admobNativeAdAnalytic?.onNativeAdTapped(getMediationAdapterClassName(ad))
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Timber.d("$ADMOB_NATIVE_LOG_TAG ${adSourceType?.biddingSourceName} on native load failed")
            // A completed timeout job means this request was already settled by the timeout or an
            // earlier callback, so a late failure is dropped.
            if (isJobCompleted(requestTimeoutJob)) {
                return
            }

            requestTimeoutJob?.cancel()

            admobNativeAdAnalytic?.onNativeAdFailed(
                customEvent,
                NativeErrorInfo(
                    NativeErrorCode.UNSPECIFIED,
                    loadAdError.message,
                    adSourceType,
                ),
                loadAdError.responseInfo?.mediationAdapterClassName,
            )
            scheduleRetry()
        }

        override fun onAdImpression() {
            Timber.d("$ADMOB_NATIVE_LOG_TAG ${adSourceType?.biddingSourceName} on native adImpression")
            admobNativeAdAnalytic?.onNativeAdViewed(customEvent, getMediationAdapterClassName(ad))
        }

        private fun isJobCompleted(job: Job?): Boolean {
            return job != null && job.isCompleted
        }

        fun onAdmobAdLoaded(googleNativeAd: NativeAd) {
            // Same guard: an ad arriving after its timeout fired is not cached.
            if (isJobCompleted(requestTimeoutJob)) {
                return
            }

            ad = googleNativeAd
            requestTimeoutJob?.cancel()
            retryJob?.cancel()
            // A success clears any pending retry and restarts the backoff from the first delay.
            retryIndex = 0

            val newAdRenderer = AdmobStaticNativeAd()
            newAdRenderer.nativeAd = googleNativeAd

            googleNativeAd.onPaidEventListener = InnerOnPaidEventListener(
                admobNativeAdAnalytic,
                getMediationAdapterClassName(ad)
            )

            // Without a renderer the ad is neither cached nor followed by another load.
            val adRenderer: NativeAdRenderer<*> = adRendererRegistry.getRendererForAd(newAdRenderer) ?: run {
                SoftAssert.fail("empty render")
                return
            }

            val nativeAd = com.miteza.native_ad.NativeAd(newAdRenderer, adRenderer)
            // adUnitId holds the response id, with fixed placeholder text when response info is
            // absent.
            val adUnitId = googleNativeAd.responseInfo?.responseId ?: "empty response id"
            val nativeAdModelAd = GoogleNativeAdModel(
                adUnitId = adUnitId,
                adRenderer = adRenderer,
                adSourceType = adSourceType,
                partnerTierName = getAdapterTierName(ad),
                customEventNative = customEvent,
                rendererAdType = adRendererRegistry.getViewTypeForAd(nativeAd),
                ad = nativeAd,
                isVideo = nativeAd.isVideo
            )

            admobNativeAdAnalytic?.onNativeAdLoaded(
                customEvent,
                nativeAdModelAd.adUnitId,
                googleNativeAd.responseInfo?.mediationAdapterClassName
            )

            // The ad is wrapped so getAdsFromCache can age it against adExpireTime; the second
            // slot of the pair is left null.
            adCache.add(TimestampWrapper(DoubleAdBaseItem(nativeAdModelAd, null)))
            Timber.d("$ADMOB_NATIVE_LOG_TAG ${adSourceType?.biddingSourceName} on admob native loaded\ncache size ${adCache.size}\nis cache full ${adCache.size >= cacheSize}")

            // Loading continues one ad at a time until the queue reaches cacheSize. The timeout
            // was cancelled above, so it is no longer active and does not block performLoad.
            if (adCache.size < cacheSize) {
                performLoad()
            }
        }
    }

    companion object {
        const val ADMOB_NATIVE_LOG_TAG: String = "AdmobNativeLog"
        /**
         * getAdapterTierName maps these two mediation adapter class names to the Facebook tier;
         * every other class name maps to the Admob tier.
         */
        const val FACEBOOK_ADAPTER_CLASS_NAME: String = "com.google.ads.mediation.facebook.FacebookAdapter"
        const val FACEBOOK_MEDIATION_ADAPTER_CLASS_NAME: String = "com.google.ads.mediation.facebook.FacebookMediationAdapter"

        const val ADMOB_TIER_NAME: String = "Admob Native Admob S2S HB"
        const val FACEBOOK_NATIVE_TIER_NAME: String = "Facebook Native Admob S2S HB"
    }
}
