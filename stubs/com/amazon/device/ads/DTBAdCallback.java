// Stand-in for the Amazon Publisher Services (APS/DTB) SDK (not served by the registry): written from this project's callers. No network: a bid request answers at once on the main looper with a placeholder bid.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onSuccess(DTBAdResponse response);

    void onFailure(AdError error);
}
