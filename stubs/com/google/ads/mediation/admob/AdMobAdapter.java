// Stand-in for the Google Mobile Ads SDK 20–22 API (not served by the registry): written from this project's callers. No network: loads answer at once on the main looper with a placeholder ad.
package com.google.ads.mediation.admob;

/** Used only as the key of the AdMob network extras bundle. */
public final class AdMobAdapter {
}
