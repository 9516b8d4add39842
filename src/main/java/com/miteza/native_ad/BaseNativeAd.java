package com.miteza.native_ad;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.common.interfaces.IBaseNativeAd;
import com.common.interfaces.NativeErrorCode;

/**
 * A native ad loaded by a CustomEventNative. Subclasses fill the ad's assets and report the load,
 * impressions and clicks through the notify methods; the event native passes loads and failures
 * on to the loader, the listener set by the NativeAd hears impressions and clicks.
 */
public abstract class BaseNativeAd implements IBaseNativeAd {

    public interface NativeEventListener {
        void onAdImpressed();

        void onAdClicked();
    }

    @Nullable
    private CustomEventNative eventNative;
    @Nullable
    private NativeEventListener nativeEventListener;
    private boolean invalidated;
    @Nullable
    private Lifecycle lifecycle;

    @Nullable
    @Override
    public CustomEventNative getEventNative() {
        return eventNative;
    }

    public void setEventNative(@Nullable CustomEventNative eventNative) {
        this.eventNative = eventNative;
    }

    /** The lifecycle of the screen the ad is bound on, for ads that play or pause with it. */
    public void setLifecycle(@Nullable Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void removeLifecycle() {
        lifecycle = null;
    }

    @Nullable
    protected Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void setNativeEventListener(@Nullable NativeEventListener nativeEventListener) {
        this.nativeEventListener = nativeEventListener;
    }

    /** Starts loading the ad's content; subclasses call super first. */
    public void loadAd() {
    }

    /** The ad is being shown in the view; impression and click tracking starts here. */
    public void prepare(@NonNull View view) {
    }

    /** The view no longer shows the ad. */
    public void clear(@NonNull View view) {
    }

    /** Releases the ad for good: marks it invalidated, then lets the subclass free its SDK objects. */
    public void destroy() {
        invalidated = true;
        invalidate();
    }

    /** Frees the network objects; called once from destroy. */
    public void invalidate() {
    }

    public boolean isInvalidated() {
        return invalidated;
    }

    public void notifyAdLoaded() {
        if (eventNative != null) {
            eventNative.notifyAdLoaded(this);
        }
    }

    public void notifyLoadFailed(@NonNull NativeErrorCode errorCode) {
        if (eventNative != null) {
            eventNative.notifyLoadFailed(errorCode);
        }
    }

    protected void notifyAdImpressed() {
        if (nativeEventListener != null) {
            nativeEventListener.onAdImpressed();
        }
    }

    protected void notifyAdClicked() {
        if (nativeEventListener != null) {
            nativeEventListener.onAdClicked();
        }
    }
}
