package com.miteza.native_ad;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.interfaces.IBaseNativeAd;
import com.common.interfaces.NativeAdRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * The renderers a native ad placement can show, in the order they were registered. An ad is shown
 * by the first renderer that supports it; a renderer's view type is its place in the list. Where a
 * list holds double-layout renderers before single-layout ones, the single renderer of an ad is the
 * next renderer after the first that supports it.
 */
public class AdRendererRegistry {

    @NonNull
    private final List<NativeAdRenderer<?>> renderers;

    public AdRendererRegistry(@NonNull List<? extends NativeAdRenderer<?>> renderers) {
        this.renderers = new ArrayList<>(renderers);
    }

    public int getAdRendererCount() {
        return renderers.size();
    }

    @Nullable
    public NativeAdRenderer getRendererForAd(@NonNull IBaseNativeAd nativeAd) {
        for (NativeAdRenderer<?> renderer : renderers) {
            if (renderer.supports(nativeAd)) {
                return renderer;
            }
        }
        return null;
    }

    /** The view type of the ad's renderer, or -1 when it is not registered here. */
    public int getViewTypeForAd(@NonNull NativeAd nativeAd) {
        return renderers.indexOf(nativeAd.getNativeAdRenderer());
    }

    @Nullable
    public Pair<NativeAdRenderer, Integer> getSingleRendererForAd(@NonNull IBaseNativeAd nativeAd) {
        boolean firstFound = false;
        for (int i = 0; i < renderers.size(); i++) {
            NativeAdRenderer<?> renderer = renderers.get(i);
            if (!renderer.supports(nativeAd)) {
                continue;
            }
            if (firstFound) {
                return new Pair<>(renderer, i);
            }
            firstFound = true;
        }
        return null;
    }
}
