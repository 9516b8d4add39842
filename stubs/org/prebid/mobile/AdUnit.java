// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. No network: fetchDemand answers at once on the main looper with placeholder bid keywords.
package org.prebid.mobile;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

/**
 * An ad unit that asks Prebid for bids. fetchDemand answers on the main looper: without an account
 * id INVALID_ACCOUNT_ID, without a config id INVALID_CONFIG_ID, else SUCCESS with the keywords of
 * one placeholder bid (bidder "standin", price 0.01) put into the caller's map.
 */
public abstract class AdUnit {
    public static final String PLACEHOLDER_BIDDER = "standin";
    public static final String PLACEHOLDER_PRICE = "0.01";

    private final String configId;

    protected AdUnit(String configId) {
        this.configId = configId;
    }

    public String getConfigId() {
        return configId;
    }

    /** The "WxH" size the placeholder bid reports. */
    protected abstract String placeholderSize();

    /** Extra keywords of this ad unit's kind. */
    protected void addPlaceholderKeywords(Map<String, String> keywords, String cacheId) {
    }

    public void fetchDemand(final Map<String, String> keywords, final OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ResultCode code;
            if (PrebidMobile.getPrebidServerAccountId().isEmpty()) {
                code = ResultCode.INVALID_ACCOUNT_ID;
            } else if (configId == null || configId.isEmpty()) {
                code = ResultCode.INVALID_CONFIG_ID;
            } else {
                String cacheId = UUID.randomUUID().toString();
                String size = placeholderSize();
                String suffix = "_" + PLACEHOLDER_BIDDER;
                for (String s : new String[]{"", suffix}) {
                    keywords.put("hb_pb" + s, PLACEHOLDER_PRICE);
                    keywords.put("hb_bidder" + s, PLACEHOLDER_BIDDER);
                    keywords.put("hb_size" + s, size);
                    keywords.put("hb_cache_id" + s, cacheId);
                    keywords.put("hb_env" + s, "mobile-app");
                }
                addPlaceholderKeywords(keywords, cacheId);
                code = ResultCode.SUCCESS;
            }
            if (listener != null) {
                listener.onComplete(code);
            }
        });
    }
}
