// Stand-in for the Google Mobile Ads SDK 20–22 API (not served by the registry): written from this project's callers. No network: loads answer at once on the main looper with a placeholder ad.
package com.google.android.gms.ads;

/** Banner and native ad events. Every method is empty; callers override the ones they need. */
public abstract class AdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdImpression() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}
