// Stand-in for the BidMachine SDK (not served by the registry): written from this project's callers. No network: a request answers at once on the main looper with a placeholder auction result.
package io.bidmachine.banner;

import io.bidmachine.utils.BMError;

/** A BannerListener whose methods do nothing. */
public class SimpleBannerListener implements BannerListener {
    @Override
    public void onAdLoaded(BannerView ad) {}

    @Override
    public void onAdLoadFailed(BannerView ad, BMError error) {}

    @Override
    public void onAdShown(BannerView ad) {}

    @Override
    public void onAdImpression(BannerView ad) {}

    @Override
    public void onAdClicked(BannerView ad) {}

    @Override
    public void onAdExpired(BannerView ad) {}
}
