/*
 * Loads one native ad by walking a waterfall. makeRequest stores the waterfall and calls loadNext,
 * which takes the next entry, builds its adapter by reflection, arms a main-thread timeout and
 * starts the load with an EventListener bound to that adapter. A failure, a timeout, a start that
 * throws, or an ad no renderer supports all lead back into loadNext. currentEvent marks the one
 * adapter whose callbacks still count. destroy or a successful load clears the shared state, so
 * any later callback falls through.
 */
package com.miteza.native_ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.interfaces.NativeAdRenderer;
import com.common.interfaces.NativeAdSourceType;
import com.common.interfaces.NativeErrorCode;
import com.common.interfaces.NativeErrorInfo;
import com.miteza.util.MiteZaParamsProxy;
import com.miteza.view.baseAd.AdData;
import com.miteza.waterfall.Waterfall;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Loads one native ad from a waterfall: each entry's adapter (a CustomEventNative named by its
 * class) is tried in turn, best first, until one loads an ad that a registered renderer supports.
 * An adapter that neither loads nor fails within the creatives timeout is dropped for the next
 * entry. The outcome reaches the network listener once per request.
 */
class MiteZaNative {

    /**
     * Gets the request's outcome: the ad paired with the renderer chosen for it, or a
     * NETWORK_NO_FILL error once every entry has been tried.
     */
    interface MiteZaNativeNetworkListener {
        void onNativeLoad(@NonNull NativeAd ad);

        void onNativeFail(NativeErrorInfo errorInfo);
    }

    @NonNull private final Context context;
    @NonNull private final AdRendererRegistry rendererRegistry;
    /**
     * Not final because destroy nulls it. A null listener makes makeRequest and loadNext return at
     * once, and makes onNativeAdLoaded throw away any ad that arrives.
     */
    @Nullable private MiteZaNativeNetworkListener networkListener;
    @Nullable private final String cacheAdUnit;
    /**
     * Built on the main looper, so every timeout runs on the main thread.
     */
    @NonNull private final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable private Waterfall waterfall;
    /**
     * The adapter whose callbacks still count; EventListener compares its own adapter to this by
     * identity.
     */
    @Nullable private CustomEventNative currentEvent;
    /**
     * The last source type found in an entry's local extras, kept across entries so the final
     * no-fill error still names it; null if no entry gave one.
     */
    @Nullable private NativeAdSourceType adSourceType;
    /**
     * The pending timeout of the current adapter, or null when none is armed.
     */
    @Nullable private Runnable timeoutRunnable;

    MiteZaNative(@NonNull Context context,
                 @NonNull AdRendererRegistry rendererRegistry,
                 @NonNull MiteZaNativeNetworkListener networkListener,
                 @Nullable String cacheAdUnit) {
        // Keeps the application context when there is one, so a request that outlives a screen
        // does not hold that screen's Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.rendererRegistry = rendererRegistry;
        this.networkListener = networkListener;
        this.cacheAdUnit = cacheAdUnit;
    }

    void makeRequest(@NonNull Waterfall waterfall) {
        if (networkListener == null) {
            return;
        }
        this.waterfall = waterfall;
        loadNext();
    }

    /**
     * After this a late success is destroyed because networkListener is null, and a late failure
     * is dropped because currentEvent is null.
     */
    void destroy() {
        cancelTimeout();
        if (currentEvent != null) {
            currentEvent.invalidate();
            currentEvent = null;
        }
        waterfall = null;
        networkListener = null;
    }

    private void loadNext() {
        // Cancels the previous adapter's timer first; otherwise it could fire later and start a
        // second, parallel walk of the waterfall.
        cancelTimeout();
        if (networkListener == null || waterfall == null) {
            return;
        }
        AdData adData = waterfall.next();
        // A null entry means the waterfall is used up; the error carries adSourceType, which may
        // come from an earlier entry.
        if (adData == null) {
            MiteZaNativeNetworkListener listener = networkListener;
            // Clearing the adapter makes any late callback from an earlier adapter count as stale.
            currentEvent = null;
            listener.onNativeFail(new NativeErrorInfo(NativeErrorCode.NETWORK_NO_FILL, "waterfall is over", adSourceType));
            return;
        }
        CustomEventNative event = createEvent(adData.getAdapterName());
        // A class that cannot be made is skipped by recursing, one call per bad entry in a row.
        if (event == null) {
            loadNext();
            return;
        }
        currentEvent = event;
        event.setAdData(adData);
        event.setCacheAdUnit(cacheAdUnit);

        // Works on a copy, so whatever the adapter puts into the map stays out of the AdData's own
        // map.
        Map<String, Object> localExtras = new HashMap<>(adData.getLocalExtras());
        Object source = localExtras.get(CustomEventNative.NATIVE_AD_SOURCE);
        if (source instanceof NativeAdSourceType) {
            adSourceType = (NativeAdSourceType) source;
        }
        // An adapter with its own timeout gets no timer here; only its callbacks move the
        // waterfall on.
        if (!event.hasCustomTimeout()) {
            // After invalidate, loadNext replaces currentEvent, so a late result from this adapter
            // is treated as stale.
            timeoutRunnable = () -> {
                Timber.tag("AdsTagMiteZa").d("%s timed out", adData.getTierName());
                event.invalidate();
                loadNext();
            };
            // Armed before loadNativeAd, so a callback the adapter makes before returning already
            // finds the timer and cancels it.
            handler.postDelayed(timeoutRunnable, MiteZaParamsProxy.getCreativesRequestTimeoutMillis());
        }
        try {
            event.loadNativeAd(context, new EventListener(event), localExtras, adData.getServerExtras());
        } catch (Exception e) {
            Timber.tag("AdsTagMiteZa").w(e, "%s failed to start", adData.getAdapterName());
            event.invalidate();
            loadNext();
        }
    }

    /**
     * Needs a class that extends CustomEventNative and has a no-argument constructor. A missing
     * class, a wrong type (asSubclass throws) or a failing constructor all give null.
     */
    @Nullable
    private static CustomEventNative createEvent(@NonNull String adapterName) {
        try {
            Class<? extends CustomEventNative> eventClass =
                    Class.forName(adapterName).asSubclass(CustomEventNative.class);
            return eventClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Timber.tag("AdsTagMiteZa").w(e, "no native adapter %s", adapterName);
            return null;
        }
    }

    /**
     * Safe to call repeatedly: with no timer armed it does nothing.
     */
    private void cancelTimeout() {
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
    }

    /** Hears one adapter; results of an adapter that is no longer the current one are dropped. */
    private class EventListener implements CustomEventNative.CustomEventNativeListener {
        @NonNull private final CustomEventNative event;

        EventListener(@NonNull CustomEventNative event) {
            this.event = event;
        }

        @Override
        public void onNativeAdLoaded(@NonNull BaseNativeAd nativeAd) {
            // A stale adapter or a destroyed loader: nobody will show the ad, so it is destroyed
            // here.
            if (event != currentEvent || networkListener == null) {
                nativeAd.destroy();
                return;
            }
            // Cancels the timer before the renderer check, so a rejected ad cannot also cause a
            // timeout.
            cancelTimeout();
            // Links the adapter to the ad so the NativeAd built below can answer isVideo and
            // isFacebookAd.
            nativeAd.setEventNative(event);
            NativeAdRenderer<?> renderer = rendererRegistry.getRendererForAd(nativeAd);
            if (renderer == null) {
                Timber.tag("AdsTagMiteZa").d("no renderer for %s", nativeAd.getClass().getSimpleName());
                nativeAd.destroy();
                loadNext();
                return;
            }
            // Cleared before notifying, so no further entry is tried and any repeated callback
            // from this adapter is dropped.
            currentEvent = null;
            waterfall = null;
            networkListener.onNativeLoad(new NativeAd(nativeAd, renderer));
        }

        @Override
        public void onNativeAdFailed(@NonNull NativeErrorInfo errorInfo) {
            // Only the current adapter's failure moves on; its error info is not forwarded, and
            // the final failure reports only no-fill.
            if (event != currentEvent) {
                return;
            }
            event.invalidate();
            loadNext();
        }
    }
}
