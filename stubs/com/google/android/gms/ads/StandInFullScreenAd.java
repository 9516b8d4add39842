// Stand-in for the Google Mobile Ads SDK 20–22 API (not served by the registry): written from this project's callers. No network: loads answer at once on the main looper with a placeholder ad.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Common part of the stand-in's app-open, interstitial and rewarded-interstitial ads. show() opens
 * {@link AdActivity}, which shows the placeholder; an ad can be shown once.
 */
public abstract class StandInFullScreenAd {
    private static final Map<String, StandInFullScreenAd> SHOWING = new HashMap<>();

    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private OnUserEarnedRewardListener rewardListener;
    private boolean showCalled;
    private boolean shown;
    private boolean rewarded;
    private boolean dismissed;

    protected StandInFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.responseInfo = StandInAds.newResponseInfo();
    }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return responseInfo; }

    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.fullScreenContentCallback = callback; }

    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    public void setImmersiveMode(boolean immersiveModeEnabled) {
    }

    /** The reward granted when the user closes a rewarded placeholder; null for non-rewarded ads. */
    protected RewardItem reward() {
        return null;
    }

    protected final void showAd(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (showCalled || activity == null) {
            final AdError error = new AdError(showCalled ? 1 : 4,
                    showCalled ? "The ad has already been shown." : "The ad can not be shown without an activity.",
                    "com.google.android.gms.ads");
            StandInAds.post(() -> {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(error);
                }
            });
            return;
        }
        showCalled = true;
        this.rewardListener = rewardListener;
        String token = responseInfo.getResponseId();
        synchronized (SHOWING) {
            SHOWING.put(token, this);
        }
        try {
            activity.startActivity(new Intent(activity, AdActivity.class).putExtra(AdActivity.EXTRA_AD_TOKEN, token));
        } catch (RuntimeException e) {
            // AdActivity is not declared in the manifest (or could not start): report a show failure.
            synchronized (SHOWING) {
                SHOWING.remove(token);
            }
            final AdError error = new AdError(0, "Could not open the ad activity: " + e, "com.google.android.gms.ads");
            StandInAds.post(() -> {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(error);
                }
            });
        }
    }

    static StandInFullScreenAd forToken(String token) {
        synchronized (SHOWING) {
            return token == null ? null : SHOWING.get(token);
        }
    }

    /** AdActivity is on screen: shown, impression, then the paid event. Once per ad. */
    void onActivityShown() {
        if (shown) {
            return;
        }
        shown = true;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdImpression();
        }
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(StandInAds.placeholderValue());
        }
    }

    void onActivityClicked() {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdClicked();
        }
    }

    /** The user closed the ad: a rewarded ad grants its reward first. */
    void onActivityClosing() {
        RewardItem item = reward();
        if (!rewarded && item != null && rewardListener != null) {
            rewarded = true;
            rewardListener.onUserEarnedReward(item);
        }
    }

    /** AdActivity is gone for good: dismissed, once. */
    void onActivityDismissed() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        synchronized (SHOWING) {
            SHOWING.remove(responseInfo.getResponseId());
        }
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
