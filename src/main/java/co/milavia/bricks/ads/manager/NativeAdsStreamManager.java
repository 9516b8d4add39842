package co.milavia.bricks.ads.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.interfaces.DoubleAdBaseItem;
import com.common.interfaces.NativeAdEventsListener;
import com.common.interfaces.NativeAdPositioningListener;

import java.util.List;

/**
 * Feeds loaded native ads to a list that places them: hands out ready ads, takes back the ones
 * removed from the list, and tells where in the list ads belong.
 */
public interface NativeAdsStreamManager {

    /** Up to count ready ads, taken out of the manager. */
    @NonNull
    List<DoubleAdBaseItem> getAds(int count);

    /** The placeholder shown while no ad is ready, or null when there is none. */
    @Nullable
    DoubleAdBaseItem getNativeAdStub();

    void removeAd(@NonNull DoubleAdBaseItem nativeAdModel);

    void removeAds(@NonNull List<DoubleAdBaseItem> nativeAdModels);

    /** How many view types the ads of this manager use. */
    int getCountOfAdTypes();

    /** Starts loading ads again, e.g. after the list was refreshed. */
    void moveToAdLoadingState();

    void setLoadedListener(@NonNull NativeAdPositioningListener loadedListener);

    default void addEventsListener(@NonNull NativeAdEventsListener eventsListener) {
    }

    default void removeEventsListener(@NonNull NativeAdEventsListener eventsListener) {
    }

    /** Stops loading and releases the loaded ads. */
    void detach();
}
