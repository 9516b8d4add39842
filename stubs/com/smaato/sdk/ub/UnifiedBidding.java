// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers. Only the called members; it loads no ads and answers "no fill".
package com.smaato.sdk.ub;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.smaato.sdk.banner.ad.BannerAdSize;

/** Smaato unified bidding: asks for a bid for an ad space. This stand-in never bids. */
public final class UnifiedBidding {

    public interface PrebidListener {
        void onPrebidResult(@Nullable UBBid bid, @Nullable UBBidRequestError error);
    }

    private UnifiedBidding() {
    }

    public static void prebidBanner(String adSpaceId, BannerAdSize adSize, PrebidListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPrebidResult(null, new UBBidRequestError("no bid")));
    }
}
