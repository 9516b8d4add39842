package com.miteza.native_ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.interfaces.AdBaseItem;
import com.common.interfaces.NativeAdPositioningListener;
import com.common.interfaces.NativeAdSourceType;
import com.miteza.native_ad.waterfall.NativeWaterfallLoader;

import java.util.List;

/**
 * The cache of loaded native ads of one placement (feed, comments, replies): load() starts filling
 * it, the placers take ads out with getAdvertise/getAdvertising and hand shown ones back through
 * removeAdvertising.
 */
public interface NativeAdMiteZaRepository {

    void setNativeAdLoadedListener(@NonNull NativeAdPositioningListener listener);

    void load(@NonNull NativeAdSourceType adSourceType);

    /** Empties the cache and stops loading until load is called again. */
    void drop();

    /** Takes one ad of any kind out of the cache, or null when it has none. */
    @Nullable
    default NativeAdModel getAdvertise() {
        return getAdvertise(true, true);
    }

    @Nullable
    NativeAdModel getAdvertise(boolean isVideoAdsEnabled, boolean isFacebookEnabled);

    @NonNull
    List<NativeAdModel> getAdvertising(int count, boolean isVideoAdsEnabled, boolean isFacebookEnabled);

    @Nullable
    AdBaseItem getNativeAdStub();

    int getRenderersCount();

    boolean hasAdsInCache();

    boolean hasAdsInCache(boolean isVideoAdsEnabled, boolean isFacebookEnabled);

    boolean isTopAdsFacebook();

    boolean isTopAdsVideo();

    void removeAdvertising(@Nullable AdBaseItem nativeAdModel);

    void setKeywordsDownSource(@Nullable NativeWaterfallLoader waterfallLoader);

    void clearKeywordDownSourceIfNeeded(@Nullable NativeWaterfallLoader waterfallLoader);

    @NonNull
    AdBaseItem tryReplaceToSingleRenderer(@NonNull AdBaseItem adBaseItem);
}
