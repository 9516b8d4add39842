package com.miteza.native_ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.interfaces.NativeAdRenderer;

/**
 * A loaded native ad paired with the renderer that shows it: the renderer makes and fills the
 * view, the ad tracks it while it is shown.
 */
public class NativeAd {

    @NonNull
    private final BaseNativeAd baseNativeAd;
    @NonNull
    private final NativeAdRenderer<?> nativeAdRenderer;
    private boolean destroyed;

    public NativeAd(@NonNull BaseNativeAd baseNativeAd, @NonNull NativeAdRenderer<?> nativeAdRenderer) {
        this.baseNativeAd = baseNativeAd;
        this.nativeAdRenderer = nativeAdRenderer;
    }

    @NonNull
    public BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }

    @NonNull
    public NativeAdRenderer<?> getNativeAdRenderer() {
        return nativeAdRenderer;
    }

    /** The same loaded ad shown by another renderer. */
    @NonNull
    public NativeAd copyWithNewRenderer(@NonNull NativeAdRenderer<?> renderer) {
        return new NativeAd(baseNativeAd, renderer);
    }

    @NonNull
    public View createAdView(@NonNull Context context, @Nullable ViewGroup parent) {
        return nativeAdRenderer.createAdView(context, parent);
    }

    /** Fills a view made by createAdView; the renderer was chosen because it supports this ad. */
    @SuppressWarnings("unchecked")
    public void renderAdView(@NonNull View view) {
        ((NativeAdRenderer<BaseNativeAd>) nativeAdRenderer).renderAdView(view, baseNativeAd);
    }

    /** The view starts showing this ad. */
    public void prepare(@NonNull View view) {
        if (destroyed) {
            return;
        }
        baseNativeAd.prepare(view);
        nativeAdRenderer.onPrepare(view, baseNativeAd);
    }

    /** The view stops showing this ad. */
    public void clear(@NonNull View view) {
        if (destroyed) {
            return;
        }
        baseNativeAd.clear(view);
        nativeAdRenderer.onClear(view, baseNativeAd);
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        baseNativeAd.destroy();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isVideo() {
        CustomEventNative eventNative = baseNativeAd.getEventNative();
        return eventNative != null && eventNative.isVideo();
    }

    public boolean isFacebookAd() {
        CustomEventNative eventNative = baseNativeAd.getEventNative();
        return eventNative != null && eventNative.isFacebookAd();
    }
}
