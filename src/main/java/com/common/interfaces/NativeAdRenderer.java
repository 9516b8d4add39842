package com.common.interfaces;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Creates the view of one kind of native ad and fills it from a loaded ad of type T. The ad
 * placer picks the first registered renderer whose supports() accepts the ad.
 */
public interface NativeAdRenderer<T> {

    /** Inflates a new ad view; the parent only supplies layout params, the view is not attached. */
    @NonNull
    View createAdView(@NonNull Context context, @Nullable ViewGroup parent);

    /** Fills a view made by createAdView with the ad. */
    void renderAdView(@NonNull View view, @NonNull T ad);

    boolean supports(@NonNull IBaseNativeAd nativeAd);

    /** Called when the ad is attached to the view, before it is shown. */
    default void onPrepare(@NonNull View view, @NonNull IBaseNativeAd nativeAd) {
    }

    /** Called when the ad is detached from the view, so the view can be reused. */
    default void onClear(@NonNull View view, @NonNull IBaseNativeAd nativeAd) {
    }
}
