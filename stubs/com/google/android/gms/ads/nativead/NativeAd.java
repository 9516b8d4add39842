// Stand-in for the Google Mobile Ads SDK 20–22 API (not served by the registry): written from this project's callers. No network: loads answer at once on the main looper with a placeholder ad.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;

/**
 * A placeholder native ad: headline "Ad", a short body, a call to action, no icon and no rating,
 * and a still (non-video) main image of the placeholder colour. Its events go to the AdListener of
 * the AdLoader that loaded it: impression when first bound to a NativeAdView, then clicks.
 */
public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** An image asset of a native ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
        public abstract Uri getUri();
        public abstract double getScale();
    }

    private static final float LANDSCAPE_RATIO = 1.91f;
    private static final float PORTRAIT_RATIO = 0.8f;

    private final AdListener adListener;
    private final ResponseInfo responseInfo;
    private final MediaContent mediaContent;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    public NativeAd(AdListener adListener, NativeAdOptions options) {
        this.adListener = adListener;
        this.responseInfo = StandInAds.newResponseInfo();
        final float ratio = options != null
                && options.getMediaAspectRatio() == NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT
                ? PORTRAIT_RATIO : LANDSCAPE_RATIO;
        this.mediaContent = new MediaContent() {
            @Override
            public boolean hasVideoContent() { return false; }

            @Override
            public float getAspectRatio() { return ratio; }

            @Override
            public Drawable getMainImage() { return new ColorDrawable(StandInAds.PLACEHOLDER_COLOR); }
        };
    }

    public String getHeadline() { return "Ad"; }
    public String getBody() { return "Placeholder ad"; }
    public String getCallToAction() { return "Open"; }
    public String getAdvertiser() { return null; }
    public String getStore() { return null; }
    public String getPrice() { return null; }
    public Image getIcon() { return null; }
    public Double getStarRating() { return null; }
    public MediaContent getMediaContent() { return mediaContent; }
    public ResponseInfo getResponseInfo() { return responseInfo; }

    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    public void cancelUnconfirmedClick() {
    }

    public void destroy() {
        destroyed = true;
    }

    /** Called when a NativeAdView first shows this ad: impression, then the paid event. Once. */
    void recordImpression() {
        if (impressionRecorded || destroyed) {
            return;
        }
        impressionRecorded = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(StandInAds.placeholderValue());
        }
    }

    /** A tap on one of the ad's views: clicked, then opened. */
    void recordClick() {
        if (destroyed) {
            return;
        }
        if (adListener != null) {
            adListener.onAdClicked();
            adListener.onAdOpened();
        }
    }
}
