// Stand-in for the BidMachine SDK (not served by the registry): written from this project's callers. No network: a request answers at once on the main looper with a placeholder auction result.
package io.bidmachine.banner;

import io.bidmachine.utils.BMError;

public interface BannerListener {
    void onAdLoaded(BannerView ad);

    void onAdLoadFailed(BannerView ad, BMError error);

    void onAdShown(BannerView ad);

    void onAdImpression(BannerView ad);

    void onAdClicked(BannerView ad);

    void onAdExpired(BannerView ad);
}
