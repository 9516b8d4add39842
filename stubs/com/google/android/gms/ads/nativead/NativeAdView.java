// Stand-in for the Google Mobile Ads SDK 20–22 API (not served by the registry): written from this project's callers. No network: loads answer at once on the main looper with a placeholder ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The root of a native ad layout. The asset views are registered with the setters; setNativeAd()
 * fills the text assets and the media view, makes every asset view clickable and records the
 * impression.
 */
public final class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View imageView;
    private View starRatingView;
    private View storeView;
    private View priceView;
    private View advertiserView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MediaView getMediaView() { return mediaView; }
    public void setMediaView(MediaView view) { this.mediaView = view; }
    public View getHeadlineView() { return headlineView; }
    public void setHeadlineView(View view) { this.headlineView = view; }
    public View getBodyView() { return bodyView; }
    public void setBodyView(View view) { this.bodyView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View view) { this.callToActionView = view; }
    public View getIconView() { return iconView; }
    public void setIconView(View view) { this.iconView = view; }
    public View getImageView() { return imageView; }
    public void setImageView(View view) { this.imageView = view; }
    public View getStarRatingView() { return starRatingView; }
    public void setStarRatingView(View view) { this.starRatingView = view; }
    public View getStoreView() { return storeView; }
    public void setStoreView(View view) { this.storeView = view; }
    public View getPriceView() { return priceView; }
    public void setPriceView(View view) { this.priceView = view; }
    public View getAdvertiserView() { return advertiserView; }
    public void setAdvertiserView(View view) { this.advertiserView = view; }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        if (ad == null) {
            return;
        }
        setText(headlineView, ad.getHeadline());
        setText(bodyView, ad.getBody());
        setText(callToActionView, ad.getCallToAction());
        if (mediaView != null) {
            mediaView.setMediaContent(ad.getMediaContent());
        }
        View.OnClickListener click = v -> ad.recordClick();
        for (View view : new View[]{headlineView, bodyView, callToActionView, iconView, imageView, mediaView}) {
            if (view != null) {
                view.setOnClickListener(click);
            }
        }
        ad.recordImpression();
    }

    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView && text != null) {
            ((TextView) view).setText(text);
        }
    }
}
