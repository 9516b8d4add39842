// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. Only the members the project calls.
package org.prebid.mobile;

/** Hears a registered Prebid native ad: its clicks, its impression, and its expiry. */
public interface PrebidNativeAdEventListener {
    void onAdClicked();

    void onAdImpression();

    void onAdExpired();
}
