// Stand-in for the Google Mobile Ads SDK 20–22 API (not served by the registry): written from this project's callers. No network: loads answer at once on the main looper with a placeholder ad.
package com.google.android.gms.ads;

/**
 * Full-screen ad events. Order for a shown ad: onAdShowedFullScreenContent, onAdImpression,
 * (onAdClicked), onAdDismissedFullScreenContent; or onAdFailedToShowFullScreenContent alone.
 */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {}
    public void onAdDismissedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(AdError error) {}
    public void onAdImpression() {}
    public void onAdShowedFullScreenContent() {}
}
