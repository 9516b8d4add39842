// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. Only the members the project calls; it loads no ads: no cached native ad is ever found ("no fill").
package org.prebid.mobile;

import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

/** A native ad Prebid cached for a bid, found by its cache id. */
public class PrebidNativeAd {

    private PrebidNativeAd() {
    }

    /** The cached native ad of a bid; null when the cache holds none (always, in this stand-in). */
    @Nullable
    public static PrebidNativeAd create(String cacheId) {
        return null;
    }

    public String getTitle() { return null; }

    public String getDescription() { return null; }

    public String getIconUrl() { return null; }

    public String getImageUrl() { return null; }

    public String getCallToAction() { return null; }

    public String getSponsoredBy() { return null; }

    /** Tracks the impression of [container] and the clicks of [viewList]; false when nothing was registered. */
    public boolean registerViewList(View container, List<View> viewList, PrebidNativeAdEventListener listener) {
        return false;
    }
}
