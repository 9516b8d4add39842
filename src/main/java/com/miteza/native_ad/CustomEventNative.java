package com.miteza.native_ad;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.interfaces.AdCreativeIdBundle;
import com.common.interfaces.ICustomEventNative;
import com.common.interfaces.NativeAdGallerySourceType;
import com.common.interfaces.NativeAdSourceType;
import com.common.interfaces.NativeAdType;
import com.common.interfaces.NativeErrorCode;
import com.common.interfaces.NativeErrorInfo;
import com.miteza.view.baseAd.AdData;

import java.util.Map;

/**
 * The adapter of one ad network for native ads. The loader sets its AdData and calls
 * loadNativeAd; the subclass loads the network's ad and reports the outcome once through
 * notifyAdLoaded or notifyLoadFailed. invalidate() ends it: later loads are refused.
 */
public abstract class CustomEventNative implements ICustomEventNative {

    /** Local extra holding the NativeAdSourceType the ad is loaded for. */
    public static final String NATIVE_AD_SOURCE = "NATIVE_AD_SOURCE";

    public interface CustomEventNativeListener {
        void onNativeAdLoaded(@NonNull BaseNativeAd nativeAd);

        void onNativeAdFailed(@NonNull NativeErrorInfo errorInfo);
    }

    @NonNull
    protected NativeAdSourceType mNativeAdSourceType = NativeAdGallerySourceType.INSTANCE;
    @Nullable
    private CustomEventNativeListener customEventNativeListener;
    @Nullable
    private NativeAdType nativeAdType;
    @Nullable
    private AdData adData;
    @Nullable
    private String adPlacement;
    @Nullable
    private String cacheAdUnit;
    private boolean invalidated;

    /**
     * Subclasses call super first: it keeps the listener and takes the source type from the local
     * extras.
     */
    public void loadNativeAd(@NonNull Context context,
                             @NonNull CustomEventNativeListener customEventNativeListener,
                             @NonNull Map<String, Object> localExtras,
                             @NonNull Map<String, String> serverExtras) {
        this.customEventNativeListener = customEventNativeListener;
        Object sourceType = localExtras.get(NATIVE_AD_SOURCE);
        if (sourceType instanceof NativeAdSourceType) {
            mNativeAdSourceType = (NativeAdSourceType) sourceType;
        }
    }

    public void notifyAdLoaded(@NonNull BaseNativeAd nativeAd) {
        if (customEventNativeListener != null) {
            customEventNativeListener.onNativeAdLoaded(nativeAd);
        }
    }

    public void notifyLoadFailed(@NonNull NativeErrorCode errorCode) {
        if (customEventNativeListener != null) {
            NativeErrorInfo errorInfo = new NativeErrorInfo(errorCode, null, mNativeAdSourceType);
            errorInfo.setCacheAdUnit(cacheAdUnit);
            customEventNativeListener.onNativeAdFailed(errorInfo);
        }
    }

    /** Stops the adapter for good; onInvalidate frees its network objects once. */
    public void invalidate() {
        if (invalidated) {
            return;
        }
        invalidated = true;
        customEventNativeListener = null;
        onInvalidate();
    }

    protected void onInvalidate() {
    }

    public boolean isInvalidated() {
        return invalidated;
    }

    /** True when the adapter times its own load, so the loader sets no timeout of its own. */
    public boolean hasCustomTimeout() {
        return false;
    }

    public boolean isFacebookAd() {
        return false;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    /** The network's creative ids once the ad is loaded, or null. */
    @Nullable
    public AdCreativeIdBundle getAdCreativeIdBundleInner() {
        return null;
    }

    @Nullable
    @Override
    public AdCreativeIdBundle getAdCreativeIdBundle() {
        return getAdCreativeIdBundleInner();
    }

    @Nullable
    @Override
    public String getTierName() {
        return adData != null ? adData.getTierName() : null;
    }

    @Nullable
    public NativeAdType getNativeAdType() {
        return nativeAdType;
    }

    public void setNativeAdType(@Nullable NativeAdType nativeAdType) {
        this.nativeAdType = nativeAdType;
    }

    /** Set by the loader before loadNativeAd. */
    public AdData getAdData() {
        return adData;
    }

    public void setAdData(@Nullable AdData adData) {
        this.adData = adData;
    }

    /** The price the waterfall gave this entry, if any. */
    @Nullable
    public Double getWaterfallRevenue() {
        return adData != null ? adData.getWaterfallRevenue() : null;
    }

    @NonNull
    @Override
    public NativeAdSourceType getNativeAdSourceType() {
        return mNativeAdSourceType;
    }

    @Nullable
    @Override
    public String getAdPlacement() {
        return adPlacement;
    }

    @Override
    public void setAdPlacement(@Nullable String adPlacement) {
        this.adPlacement = adPlacement;
    }

    @Nullable
    @Override
    public String getCacheAdUnit() {
        return cacheAdUnit;
    }

    public void setCacheAdUnit(@Nullable String cacheAdUnit) {
        this.cacheAdUnit = cacheAdUnit;
    }

    @Override
    public void onNativeAdSelected() {
    }

    @Override
    public void onNativeAdDeselected() {
    }
}
