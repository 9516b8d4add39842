/*
 * Feeds one repository from the header-bidding controller and wraps each of its ads in a
 * DoubleAdBaseItem with no second ad. The constructor does all the wiring. It starts observing the
 * loading state, points the repository at the controller's waterfall loader, registers a
 * bid-response listener and attaches the controller. moveToAdLoadingState requests LOAD_AD, and
 * the repository loads when the state machine publishes that state. detach undoes the wiring, and
 * nothing in the class wires it again.
 */
package co.`milavia`.bricks.ads.native_ad

import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Observer
import co.`milavia`.bricks.ads.headerbidding.controllers.INativeInHouseHeaderBiddingLoaderController
import co.`milavia`.bricks.ads.in_house_native.InHouseBidResponseManagerEventListener
import co.`milavia`.bricks.ads.manager.NativeAdsStreamManager
import co.`milavia`.bricks.ads.util.init.InitializationAwareStateMachine
import co.`milavia`.bricks.rx.Initializer
import com.common.interfaces.DoubleAdBaseItem
import com.common.interfaces.NativeAdEventsListener
import com.common.interfaces.NativeAdPositioningListener
import com.common.interfaces.NativeAdSourceType
import com.miteza.native_ad.NativeAdEventsObserver
import com.miteza.native_ad.NativeAdMiteZaRepository

/**
 * The single-placement counterpart of DoubleNativeAdManager: one repository, whose waterfalls come
 * from the header-bidding controller while attached; loading starts only once the ads SDKs are
 * initialized (through the initialization-aware state machine).
 */
internal class InHouseNativeAdManager(
    private val repository: NativeAdMiteZaRepository,
    adInitializer: Initializer,
    private val headerBiddingController: INativeInHouseHeaderBiddingLoaderController,
    private val adSourceType: NativeAdSourceType
) : NativeAdsStreamManager {

    private val loadingStateMachine = InitializationAwareStateMachine(
        adInitializer,
        LoadingState.INITIAL,
        Bundle.EMPTY
    )

    /**
     * Tracks every listener added through this manager, including the bid-response listener from
     * init, so detach can clear and unregister each one. ArraySet keeps a listener added twice
     * only once.
     */
    private val eventsListeners = ArraySet<NativeAdEventsListener>()

    /**
     * observeForever delivers the current state as soon as one is set, then each change after
     * that. Only LOAD_AD starts a load.
     */
    private val stateObserver = Observer<LoadingState> { newLoadingState ->
        when (newLoadingState) {
            LoadingState.LOAD_AD -> repository.load(adSourceType)
            LoadingState.INITIAL -> Unit
        }
    }

    init {
        // There is no lifecycle owner, so only the removal in detach stops this observer.
        loadingStateMachine.currentStateLiveData.observeForever(stateObserver)
        repository.setKeywordsDownSource(headerBiddingController.nativeWaterfallLoader)
        // Going through addEventsListener both tracks the listener for detach and registers it
        // with the global events observer for this source type.
        addEventsListener(InHouseBidResponseManagerEventListener(headerBiddingController))
        headerBiddingController.attach()
    }

    /**
     * Takes ads one at a time until count is reached or the repository returns null. Example:
     * count 3 with two ads available gives a list of two, and a count of 0 or less gives an empty
     * list.
     */
    override fun getAds(count: Int): List<DoubleAdBaseItem> {
        val ads = ArrayList<DoubleAdBaseItem>()
        while (ads.size < count) {
            val ad = repository.getAdvertise() ?: break
            // The second slot is null because this manager never pairs ads.
            ads.add(DoubleAdBaseItem(ad, null))
        }
        return ads
    }

    override fun getNativeAdStub(): DoubleAdBaseItem? =
        repository.nativeAdStub?.let { DoubleAdBaseItem(it, null) }

    override fun removeAd(nativeAdModel: DoubleAdBaseItem) {
        // Only the primary item is passed on, which is the single slot getAds fills.
        repository.removeAdvertising(nativeAdModel.primaryAdBaseItem)
    }

    override fun removeAds(nativeAdModels: List<DoubleAdBaseItem>) {
        nativeAdModels.forEach(::removeAd)
    }

    override fun getCountOfAdTypes(): Int = repository.renderersCount

    override fun moveToAdLoadingState() {
        loadingStateMachine.moveToState(LoadingState.LOAD_AD)
    }

    override fun setLoadedListener(loadedListener: NativeAdPositioningListener) {
        repository.setNativeAdLoadedListener(loadedListener)
    }

    override fun addEventsListener(eventsListener: NativeAdEventsListener) {
        eventsListeners.add(eventsListener)
        NativeAdEventsObserver.instance().addListener(adSourceType, eventsListener)
    }

    override fun removeEventsListener(eventsListener: NativeAdEventsListener) {
        eventsListeners.remove(eventsListener)
        NativeAdEventsObserver.instance().removeListener(adSourceType, eventsListener)
    }

    override fun detach() {
        loadingStateMachine.currentStateLiveData.removeObserver(stateObserver)
        headerBiddingController.detach()
        // Each listener gets onNativeAdCleared and is then removed from the global observer. The
        // set is cleared only after the loop, so the iteration is not disturbed.
        for (eventsListener in eventsListeners) {
            eventsListener.onNativeAdCleared()
            NativeAdEventsObserver.instance().removeListener(adSourceType, eventsListener)
        }
        eventsListeners.clear()
        // The repository is given the same loader that init set as its source.
        repository.clearKeywordDownSourceIfNeeded(headerBiddingController.nativeWaterfallLoader)
    }

    private enum class LoadingState {
        INITIAL, LOAD_AD
    }
}
