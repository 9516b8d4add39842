/*
 * Keeps a small cache of native ads, each stamped with a creation time, and refills it on its own.
 * load() builds a MiteZaNative, and setMiteZaNative wipes all earlier state before calling
 * loadIfNeeded. When the cache has room and no request is in flight, a waterfall is fetched from
 * the NativeWaterfallLoader, and its callback passes it to MiteZaNative as an ad request.
 * networkListener receives the outcome: a success stores the ad and tries to top up again, while a
 * failure schedules a retry whose delay grows along RETRY_TIMES_MILLIS. pollAd hands out the
 * oldest fresh ad that passes the video and Facebook filters, dropping expired ones as it scans.
 * The flags isLoading, lastLoadFailed and waterfallInProgress, plus retryIndex, are shared by
 * these paths and decide when a new load may start.
 */
package com.miteza.native_ad;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import co.milavia.bricks.Assert;
import co.milavia.bricks.SoftAssert;

import com.common.interfaces.IBaseNativeAd;
import com.common.interfaces.NativeAdRenderer;
import com.common.interfaces.NativeAdSourceType;
import com.common.interfaces.NativeErrorInfo;
import com.miteza.native_ad.waterfall.NativeWaterfallListener;
import com.miteza.native_ad.waterfall.NativeWaterfallLoader;
import com.miteza.util.MiteZaParamsProxy;
import com.miteza.waterfall.Waterfall;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;


class NativeAdCache {
    @NonNull
    private final NativeWaterfallListener waterfallListener = waterfall -> onWaterfallLoaded(waterfall);

    /**
     * Capacity checked by canRequestAd, one by default. At 1, no new request starts until pollAd
     * removes the stored ad.
     */
    private int cacheSize = 1;

    /**
     * Kept in arrival order, so index 0 is the oldest ad; pollAd scans from the front and the
     * isFirstAd methods read index 0.
     */
    @NonNull private final List<TimestampWrapper<NativeAd>> ads;
    @NonNull private final Handler handler;
    @NonNull private final Runnable retryRunnable;
    @NonNull private final AdRendererRegistry rendererRegistry;

    @Nullable
    private AdReadyListener adListener;
    @Nullable
    private MiteZaNative miteZaNative;

    /**
     * Set on a failure and cleared by onRetryTimeout; while it is set, pollAd does not post an
     * extra retry, so the backoff delay is kept.
     */
    @VisibleForTesting boolean lastLoadFailed;
    /**
     * True from sendRequest until the network listener reports success or failure; canRequestAd
     * refuses while it is set, so requests never overlap.
     */
    @VisibleForTesting boolean isLoading;
    /**
     * Index into RETRY_TIMES_MILLIS; it advances on each failure and returns to 0 on success.
     */
    @VisibleForTesting int retryIndex;

    @NonNull
    private final MiteZaNative.MiteZaNativeNetworkListener networkListener =
            new MiteZaNative.MiteZaNativeNetworkListener() {
        @Override
        public void onNativeLoad(@NonNull final NativeAd ad) {
            // A result that arrives after destroy() has cleared miteZaNative is dropped, so
            // nothing is cached once the cache is torn down.
            if (miteZaNative == null) {
                return;
            }

            // A success ends the request and puts the next failure back on the shortest retry
            // delay.
            isLoading = false;
            resetRetryIndex();
            ads.add(new TimestampWrapper<>(ad));

            try {
                Timber.tag(logTag).d("Загрузили рекламу %s и положили в кеш, размер: %d", ad.getBaseNativeAd().getEventNative().getClass().getSimpleName(), ads.size());
            } catch (Exception e) {
                SoftAssert.fail("Event native should not be null");
            }

            // Fires only when the cache goes from empty to one ad, so adding a second ad does not
            // notify again.
            if (ads.size() == 1 && adListener != null) {
                adListener.onAdReady();
            }

            // Keeps requesting until the cache holds cacheSize ads.
            loadIfNeeded();
        }

        @Override
        public void onNativeFail(NativeErrorInfo errorInfo) {
            isLoading = false;
            // Tags the error with this cache's source type and ad unit before it is reported to
            // NativeAdEventsObserver.
            errorInfo.setAdSourceType(adSourceType);
            errorInfo.setCacheAdUnit(cacheAdUnit);
            NativeAdEventsObserver.instance().onAdFailed(errorInfo);
            lastLoadFailed = true;
            Timber.tag(logTag).d("Не удалось загрузить рекламу, повтор через %d error %s сорс %s",
                    getRetryDelayMillis(), errorInfo, adSourceType);
            // The delay is read before the index advances. The first failure waits
            // RETRY_TIMES_MILLIS[0] and the second waits [1], and the delay then stays at the last
            // entry.
            handler.postDelayed(retryRunnable, getRetryDelayMillis());
            advanceRetryIndex();
        }
    };

    private String logTag = "AdsTagMiteZa";
    @Nullable private String cacheAdUnit = null;
    NativeAdCache(@NonNull AdRendererRegistry rendererRegistry,
                  @NonNull NativeWaterfallLoader placementProvider, String logTag, @Nullable String cacheAdUnit) {
        // Starts with a list of capacity 1 and a Handler bound to the calling thread's Looper; the
        // log tag and ad unit replace the defaults afterwards.
        this(new ArrayList<TimestampWrapper<NativeAd>>(1), new Handler(),
                rendererRegistry, placementProvider);

        this.logTag = logTag;
        this.cacheAdUnit = cacheAdUnit;
    }

    @VisibleForTesting
    NativeAdCache(@NonNull final List<TimestampWrapper<NativeAd>> ads,
                  @NonNull final Handler handler,
                  @NonNull final AdRendererRegistry rendererRegistry,
                  @NonNull final NativeWaterfallLoader placementProvider) {
        this.ads = ads;
        this.handler = handler;
        this.waterfallLoader = placementProvider;
        // Built once, so every post to the handler reuses the same runnable.
        this.retryRunnable = this::onRetryTimeout;

        this.rendererRegistry = rendererRegistry;
        resetRetryIndex();
    }

    private void sendRequest(Waterfall waterfall) {
        // Checked again when the waterfall arrives, because the cache may have filled or been torn
        // down after loading began.
        if (!canRequestAd()) {
            SoftAssert.fail("can't make requests");
            return;
        }

        isLoading = true;


        miteZaNative.makeRequest(waterfall);
    }

    private boolean canRequestAd() {
        boolean cacheNotFull = ads.size() < cacheSize;

        // Logs only when the cache is full. For example, tiers A and B build "A, B, ", and the
        // trailing ", " is removed to give "A, B".
        if (!cacheNotFull) {
            StringBuilder tiersNames = new StringBuilder();
            for (TimestampWrapper<NativeAd> ad : ads) {
                try {
                    tiersNames.append(ad.mInstance.getBaseNativeAd().getEventNative().getTierName()).append(", ");
                } catch (Exception e) {
                    SoftAssert.fail("find null base event native");
                }

            }
            // strip the trailing separator, if any tier name was appended
            if (tiersNames.length() >= 2) {
                tiersNames.delete(tiersNames.length() - 2, tiersNames.length());
            }
            Timber.tag(logTag).d("Кеш полный, внутри %s", tiersNames.toString());
        }

        // A request needs three things: no request in flight, a live MiteZaNative, and room in the
        // cache.
        return !isLoading && miteZaNative != null && cacheNotFull;
    }

    /**
     * Each call makes a new MiteZaNative; setMiteZaNative first destroys the previous one along
     * with every cached ad.
     */
    void load(@NonNull Context context, NativeAdSourceType adSourceType) {
        MiteZaNative mMiteZaNative = new MiteZaNative(context, rendererRegistry, networkListener, cacheAdUnit);
        setMiteZaNative(mMiteZaNative, adSourceType);
    }


    private boolean waterfallInProgress;
    private final NativeWaterfallLoader waterfallLoader;

    private void onWaterfallLoaded(Waterfall waterfall) {
        waterfallInProgress = false;
        sendRequest(waterfall);
    }

    /**
     * Runs after a failure delay or when pollAd posts it; it clears the failure flag and then
     * tries to load.
     */
    private void onRetryTimeout() {
        lastLoadFailed = false;
        loadIfNeeded();
    }

    private void startLoadingWaterfall() {
        // Blocks a second loadWaterfall while one is pending; onWaterfallLoaded and destroy clear
        // the flag.
        if (waterfallInProgress) {
            return;
        }

        waterfallInProgress = true;
        waterfallLoader.loadWaterfall(waterfallListener);
    }


    @VisibleForTesting
    void loadIfNeeded() {
        if (canRequestAd()) {
            startLoadingWaterfall();
        }
    }

    @VisibleForTesting
    void advanceRetryIndex() {
        // Stops at the last index. With three delays the index goes 0, 1, 2, 2 and so on.
        if (retryIndex < RETRY_TIMES_MILLIS.size() - 1) {
            retryIndex++;
        }
    }

    /**
     * Drops the MiteZaNative and every cached ad, resets the flags and retry index, and cancels
     * any waterfall fetch. setMiteZaNative calls it before installing a new MiteZaNative.
     */
    void destroy() {
        if (miteZaNative != null) {
            miteZaNative.destroy();
            miteZaNative = null;
        }

        for (TimestampWrapper<NativeAd> ad : ads) {
            ad.mInstance.destroy();
        }
        ads.clear();

        handler.removeMessages( 0);

        isLoading = false;
        lastLoadFailed = false;
        resetRetryIndex();

        waterfallLoader.cancelLoading();
        waterfallInProgress = false;
    }

    @Nullable
    NativeAd pollAd(boolean allowVideo, boolean allowFacebook) {
        long now = SystemClock.uptimeMillis();

        // Polling also triggers a refill, but not while a request is in flight or a failure
        // backoff is running.
        if (!isLoading && !lastLoadFailed) {
            handler.post(retryRunnable);
        }

        List<TimestampWrapper<NativeAd>> expiredAdsRemovals = new ArrayList<>(ads.size());

        NativeAd ret = null;
        for (TimestampWrapper<NativeAd> tsAdWrapper : ads) {
            // Ads 4 hours old or older are queued for removal and skipped.
            if (now - tsAdWrapper.mCreatedTimestamp >= EXPIRATION_TIME_MILLIS) {
                expiredAdsRemovals.add(tsAdWrapper);
                continue;
            }
            NativeAd nonExpiredAd = tsAdWrapper.mInstance;

            // Because && binds tighter than ||, an ad is skipped if it is a video when video is
            // off, or a Facebook ad when Facebook is off. Skipped ads stay cached.
            if (!allowVideo && nonExpiredAd.isVideo() ||
                !allowFacebook && nonExpiredAd.isFacebookAd()) {
                continue;
            }

            // The returned ad leaves the cache too. For example, [expired, video, plain] with
            // allowVideo false returns plain and leaves [video].
            expiredAdsRemovals.add(tsAdWrapper);

            ret = nonExpiredAd;
            break;
        }
        ads.removeAll(expiredAdsRemovals);

        return ret;
    }

    @VisibleForTesting
    long getRetryDelayMillis() {
        // Clamps an out-of-range index to the last entry before reading it.
        if (retryIndex >= RETRY_TIMES_MILLIS.size()) {
            retryIndex = RETRY_TIMES_MILLIS.size() - 1;
        }

        return RETRY_TIMES_MILLIS.get(retryIndex);
    }

    @VisibleForTesting
    static final List<Long> RETRY_TIMES_MILLIS = MiteZaParamsProxy.getRetryTimeArrayMillis();

    // cached ads older than four hours are dropped
    @SuppressWarnings("FieldCanBeLocal")
    private final int EXPIRATION_TIME_MILLIS = 4 * 60 * 60 * 1000;

    /**
     * Wraps a StubNativeBaseAd with its registered renderer. If no renderer is found, it returns
     * null after Assert.fail.
     */
    NativeAd createStubAd() {
        StubNativeBaseAd nativeBaseAd = new StubNativeBaseAd();
        NativeAdRenderer renderer = rendererRegistry.getRendererForAd(nativeBaseAd);

        if (renderer == null) {
            Assert.fail("Stub renderer is not registered");
            return null;
        }

        return new NativeAd(nativeBaseAd, renderer);
    }

    boolean isEmpty() {
        return ads.isEmpty();
    }

    /**
     * True when no cached ad passes both filters; when both kinds are allowed this is just
     * emptiness. Expiry is not checked here, unlike in pollAd.
     */
    boolean hasNoMatchingAd(boolean allowVideo, boolean allowFacebook) {
        if (allowVideo && allowFacebook) {
            return isEmpty();
        } else {
            for (TimestampWrapper<NativeAd> ad : ads) {
                if (allowFacebook || !ad.mInstance.isFacebookAd()) {
                    if (allowVideo || !ad.mInstance.isVideo()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Looks only at the oldest cached ad, and is false when the cache is empty.
     */
    boolean isFirstAdFacebook() {
        if (isEmpty()) {
            return false;
        } else {
            return ads.get(0).mInstance.isFacebookAd();
        }
    }

    boolean isFirstAdVideo() {
        if (isEmpty()) {
            return false;
        } else {
            return ads.get(0).mInstance.isVideo();
        }
    }

    @Nullable
    private NativeAdSourceType adSourceType;

    @VisibleForTesting
    void setMiteZaNative(MiteZaNative mMiteZaNative, NativeAdSourceType adSourceType) {
        // Destroy runs first so old ads and flags are cleared before the new MiteZaNative starts
        // its first load.
        destroy();
        this.miteZaNative = mMiteZaNative;
        this.adSourceType = adSourceType;
        loadIfNeeded();
    }

    @VisibleForTesting
    void resetRetryIndex() {
        retryIndex = 0;
    }

    void setAdListener(@Nullable AdReadyListener adListener) {
        this.adListener = adListener;
    }

    interface AdReadyListener {
        void onAdReady();
    }

    /**
     * Nothing loads right away; the new size takes effect at the next canRequestAd check.
     */
    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    int getRendererCount() {
        return rendererRegistry.getAdRendererCount();
    }

    @Nullable
    public Pair<NativeAdRenderer, Integer> getSingleRendererForAd(IBaseNativeAd ad) {
        return rendererRegistry.getSingleRendererForAd(ad);
    }

    public int getViewTypeForAd(@NonNull NativeAd ad) {
        return rendererRegistry.getViewTypeForAd(ad);
    }
}
