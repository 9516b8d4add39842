// Stand-in for the Google Mobile Ads SDK 20–22 API (not served by the registry): written from this project's callers. No network: loads answer at once on the main looper with a placeholder ad.
package com.google.android.gms.ads;

/** Result of a full-screen ad load: exactly one of the two methods is called. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}
    public void onAdFailedToLoad(LoadAdError error) {}
}
