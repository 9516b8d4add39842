package com.common.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A network adapter that loads one native ad, as the analytics and the ad placers see it. */
public interface ICustomEventNative {

    @Nullable
    String getTierName();

    boolean isVideo();

    @Nullable
    AdCreativeIdBundle getAdCreativeIdBundle();

    @NonNull
    NativeAdSourceType getNativeAdSourceType();

    @Nullable
    String getAdPlacement();

    void setAdPlacement(@Nullable String adPlacement);

    @Nullable
    String getCacheAdUnit();

    /** The ad became the one on screen. */
    void onNativeAdSelected();

    /** The ad left the screen. */
    void onNativeAdDeselected();
}
