// Stand-in for the Google Mobile Ads SDK 20–22 API (not served by the registry): written from this project's callers. No network: loads answer at once on the main looper with a placeholder ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A banner view. loadAd() puts the placeholder in the view and reports onAdLoaded; the first time
 * the loaded view is attached it reports onAdImpression (and the paid event); a tap reports
 * onAdClicked then onAdOpened.
 */
public abstract class BaseAdView extends FrameLayout {
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private String adUnitId;
    private AdSize adSize = AdSize.BANNER;
    private ResponseInfo responseInfo;
    private boolean destroyed;
    private boolean impressionReported;

    protected BaseAdView(Context context) {
        super(context);
    }

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    /**
     * This stub ignores the request and needs no ad unit id or size, while the real SDK sends the
     * request over the network and throws if either is unset.
     */
    public void loadAd(AdRequest request) {
        StandInAds.post(() -> {
            if (destroyed) {
                return;
            }
            removeAllViews();
            impressionReported = false;
            responseInfo = StandInAds.newResponseInfo();
            android.widget.TextView placeholder = StandInAds.placeholderView(getContext());
            placeholder.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked();
                    adListener.onAdOpened();
                }
            });
            Context context = getContext();
            AdSize size = adSize != null ? adSize : AdSize.BANNER;
            addView(placeholder, new LayoutParams(
                    size.getWidth() > 0 ? StandInAds.dp(context, size.getWidth()) : ViewGroup.LayoutParams.MATCH_PARENT,
                    StandInAds.dp(context, size.getHeight()),
                    android.view.Gravity.CENTER));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            if (isAttachedToWindow()) {
                reportImpression();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (responseInfo != null && !destroyed) {
            StandInAds.post(this::reportImpression);
        }
    }

    private void reportImpression() {
        if (impressionReported || destroyed || responseInfo == null) {
            return;
        }
        impressionReported = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(StandInAds.placeholderValue());
        }
    }

    /**
     * pause and resume do nothing in this stub, while the real SDK pauses and resumes the ad's
     * ongoing work here.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
