// Stand-in for the Amazon Publisher Services (APS/DTB) SDK (not served by the registry): written from this project's callers. No network: a bid request answers at once on the main looper with a placeholder bid.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A bid request. loadAd() answers on the main looper: REQUEST_ERROR when AdRegistration has no app
 * key or no size was set, else a placeholder bid for the first size (display: amzn_b/amzn_h/amznslots
 * keywords; video: the same as video custom params).
 */
public class DTBAdRequest {
    private final List<DTBAdSize> sizes = new ArrayList<>();
    private final Map<String, String> customTargets = new LinkedHashMap<>();

    public void setSizes(DTBAdSize... adSizes) {
        sizes.clear();
        if (adSizes != null) {
            sizes.addAll(Arrays.asList(adSizes));
        }
    }

    public List<DTBAdSize> getSizes() { return Collections.unmodifiableList(sizes); }

    public void putCustomTarget(String key, String value) {
        customTargets.put(key, value);
    }

    public Map<String, String> getCustomTargets() { return Collections.unmodifiableMap(customTargets); }

    public void loadAd(final DTBAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!AdRegistration.isInitialized()) {
                callback.onFailure(new AdError(AdError.ErrorCode.REQUEST_ERROR, "AdRegistration is not initialized"));
                return;
            }
            if (sizes.isEmpty()) {
                callback.onFailure(new AdError(AdError.ErrorCode.REQUEST_ERROR, "No ad size was set"));
                return;
            }
            DTBAdSize size = sizes.get(0);
            String bidId = UUID.randomUUID().toString();
            Map<String, String> params = new LinkedHashMap<>();
            params.put("amzn_b", bidId);
            params.put("amzn_h", "aax-us-east.amazon-adsystem.invalid");
            params.put("amznslots", (size.isVideo() ? "v_" : "") + size.getWidth() + "x" + size.getHeight() + "p1");
            if (size.isVideo()) {
                callback.onSuccess(new DTBAdResponse("standin-" + bidId, "", params));
            } else {
                StringBuilder keywords = new StringBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (keywords.length() > 0) {
                        keywords.append(',');
                    }
                    keywords.append(e.getKey()).append(':').append(e.getValue());
                }
                callback.onSuccess(new DTBAdResponse("standin-" + bidId, keywords.toString(), null));
            }
        });
    }
}
