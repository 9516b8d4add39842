// Stand-in for the BidMachine SDK (not served by the registry): written from this project's callers. No network: a request answers at once on the main looper with a placeholder auction result.
package io.bidmachine.richmedia;

import io.bidmachine.utils.BMError;

public interface RichMediaListener {
    void onAdLoaded(RichMediaView ad);

    void onAdLoadFailed(RichMediaView ad, BMError error);

    void onAdShown(RichMediaView ad);

    void onAdImpression(RichMediaView ad);

    void onAdClicked(RichMediaView ad);

    void onAdExpired(RichMediaView ad);
}
