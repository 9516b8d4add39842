/*
 * Serves native ads in pairs, one from a primary and one from a secondary repository, and falls
 * back to a single ad or a stub when caches run short. Loading starts only when
 * moveToAdLoadingState drives the state machine to LOAD_AD, and its LiveData observer then loads
 * both repositories. At construction each repository is wired to its header-bidding controller's
 * waterfall loader, and each controller gets a bid-response listener that joins the shared
 * events-listener set. detach undoes all of this, so it must be called once the manager is no
 * longer used.
 */
package co.`milavia`.bricks.ads.double_native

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
import com.miteza.native_ad.NativeAdModel
import com.miteza.native_ad.waterfall.NativeWaterfallLoader

class DoubleNativeAdManager(
    primaryDoubleNativeRepository: NativeAdMiteZaRepository,
    secondaryDoubleNativeRepository: NativeAdMiteZaRepository,
    adInitializer: Initializer,
    primaryHeaderBiddingController: INativeInHouseHeaderBiddingLoaderController,
    secondaryHeaderBiddingController: INativeInHouseHeaderBiddingLoaderController,
    nativeAdSourceType: NativeAdSourceType,
    private val config: DoubleNativeManagerConfig
) : NativeAdsStreamManager {

    private val primaryRepository: NativeAdMiteZaRepository
    private val secondaryRepository: NativeAdMiteZaRepository
    private val primaryHeaderBiddingController: INativeInHouseHeaderBiddingLoaderController
    private val secondaryHeaderBiddingController: INativeInHouseHeaderBiddingLoaderController
    private val adSourceType: NativeAdSourceType

    /**
     * Starts in INITIAL, so no ads load until moveToAdLoadingState asks for LOAD_AD.
     */
    private val loadingStateMachine = InitializationAwareStateMachine(
        adInitializer,
        LoadingState.INITIAL,
        Bundle.EMPTY
    )

    /**
     * Tracks every listener registered with the global NativeAdEventsObserver so detach can notify
     * and unregister them; ArraySet stores a listener added twice only once.
     */
    private val eventsListeners = ArraySet<NativeAdEventsListener>()

    /**
     * INITIAL does nothing; LOAD_AD starts loading in both repositories.
     */
    private val stateObserver = Observer<LoadingState> { newLoadingState ->
        when (newLoadingState) {
            LoadingState.LOAD_AD -> loadAds()
            LoadingState.INITIAL -> Unit
        }
    }
    private val primaryBidResponseListener: InHouseBidResponseManagerEventListener
    private val secondaryBidResponseListener: InHouseBidResponseManagerEventListener

    init {
        this.primaryRepository = primaryDoubleNativeRepository
        this.secondaryRepository = secondaryDoubleNativeRepository
        this.primaryHeaderBiddingController = primaryHeaderBiddingController
        this.secondaryHeaderBiddingController = secondaryHeaderBiddingController
        this.adSourceType = nativeAdSourceType

        // observeForever has no lifecycle owner, so the observer stays active until detach removes
        // it; the repositories are assigned above because LiveData may deliver the current state
        // during this call.
        loadingStateMachine.currentStateLiveData.observeForever(stateObserver)

        // Each repository takes keywords from its own controller's waterfall loader; detach clears
        // these links again.
        bindKeywordsDownSource(primaryDoubleNativeRepository, primaryHeaderBiddingController.nativeWaterfallLoader)
        bindKeywordsDownSource(secondaryDoubleNativeRepository, secondaryHeaderBiddingController.nativeWaterfallLoader)

        // These listeners join eventsListeners, so detach notifies and removes them along with
        // externally added listeners.
        primaryBidResponseListener = attachHeaderBiddingListener(primaryHeaderBiddingController)
        secondaryBidResponseListener = attachHeaderBiddingListener(secondaryHeaderBiddingController)
    }

    /**
     * Pairs the primary's next ad with a secondary ad chosen to suit it; returns the stub when the
     * primary has none.
     */
    private val bothPlacementsAd: DoubleAdBaseItem
        get() {
            val nativeAd: NativeAdModel = primaryRepository.getAdvertise() ?: return getNativeAdStub()
            // The first flag is false only when the primary ad is video and
            // isVideoEnabledInSecondaryPlacement is false, e.g. isVideo true with the setting
            // false gives false; the second flag works the same way with isFacebook and
            // isFacebookEnabledInBothPlacements.
            val nativeAdModel: NativeAdModel?
            nativeAdModel = secondaryRepository.getAdvertise(
                !nativeAd.isVideo || config.isVideoEnabledInSecondaryPlacement,
                !nativeAd.isFacebook || config.isFacebookEnabledInBothPlacements
            )
            return DoubleAdBaseItem(nativeAd, nativeAdModel)
        }

    private val primaryAd: DoubleAdBaseItem
        get() {
            // Both ads of this pair come from the primary repository, using the same flags as
            // bothPlacementsAd.
            val nativeAd: NativeAdModel = primaryRepository.getAdvertise() ?: return getNativeAdStub()
            val nativeAdModel: NativeAdModel?
            nativeAdModel = primaryRepository.getAdvertise(
                !nativeAd.isVideo || config.isVideoEnabledInSecondaryPlacement,
                !nativeAd.isFacebook || config.isFacebookEnabledInBothPlacements
            )
            return DoubleAdBaseItem(nativeAd, nativeAdModel)
        }

    private val secondaryAd: DoubleAdBaseItem
        get() {
            // Both ads of this pair come from the secondary repository, using the same flags as
            // bothPlacementsAd.
            val nativeAd: NativeAdModel = secondaryRepository.getAdvertise() ?: return getNativeAdStub()
            val nativeAdModel: NativeAdModel?
            nativeAdModel = secondaryRepository.getAdvertise(
                !nativeAd.isVideo || config.isVideoEnabledInSecondaryPlacement,
                !nativeAd.isFacebook || config.isFacebookEnabledInBothPlacements
            )
            return DoubleAdBaseItem(nativeAd, nativeAdModel)
        }

    /**
     * Registers the listener before attaching the controller and returns it to be kept as a field.
     */
    private fun attachHeaderBiddingListener(controller: INativeInHouseHeaderBiddingLoaderController): InHouseBidResponseManagerEventListener {
        val eventListener = InHouseBidResponseManagerEventListener(controller)
        addEventsListener(eventListener)
        controller.attach()
        return eventListener
    }

    /**
     * Both repositories load with the same ad source type.
     */
    private fun loadAds() {
        primaryRepository.load(adSourceType)
        secondaryRepository.load(adSourceType)
    }

    private fun bindKeywordsDownSource(
        repository: NativeAdMiteZaRepository,
        keywordsDownSource: NativeWaterfallLoader
    ) {
        repository.setKeywordsDownSource(keywordsDownSource)
    }

    override fun addEventsListener(eventsListener: NativeAdEventsListener) {
        eventsListeners.add(eventsListener)
        NativeAdEventsObserver.instance().addListener(adSourceType, eventsListener)
    }

    /**
     * The observer is removed first so no load can start during teardown; listeners hear
     * onNativeAdCleared before leaving the global observer, and the set is emptied only after the
     * loop that iterates it.
     */
    override fun detach() {
        loadingStateMachine.currentStateLiveData.removeObserver(stateObserver)
        primaryHeaderBiddingController.detach()
        secondaryHeaderBiddingController.detach()
        for (eventsListener in eventsListeners) {
            eventsListener.onNativeAdCleared()
            NativeAdEventsObserver.instance().removeListener(adSourceType, eventsListener)
        }
        primaryRepository.clearKeywordDownSourceIfNeeded(primaryHeaderBiddingController.nativeWaterfallLoader)
        secondaryRepository.clearKeywordDownSourceIfNeeded(secondaryHeaderBiddingController.nativeWaterfallLoader)
        eventsListeners.clear()
    }

    /**
     * Builds up to count items and stops early when neither cache can supply one, so the list may
     * be shorter or empty; a count of zero or less returns an empty list.
     */
    override fun getAds(count: Int): List<DoubleAdBaseItem> {
        val list = ArrayList<DoubleAdBaseItem>()
        while (list.size < count) {
            val item: DoubleAdBaseItem?
            val primaryHasAdsInCache = primaryRepository.hasAdsInCache()
            // The flags come from the primary's top ad by the same rules as bothPlacementsAd; e.g.
            // a video at the top with video disabled in the secondary placement passes false as
            // the first flag.
            val secondaryHasAdsInCache = secondaryRepository.hasAdsInCache(
                !primaryRepository.isTopAdsVideo || config.isVideoEnabledInSecondaryPlacement,
                !primaryRepository.isTopAdsFacebook || config.isFacebookEnabledInBothPlacements
            )
            // A full pair is taken when both caches qualify; otherwise a pair is built from
            // whichever repository has ads.
            if (primaryHasAdsInCache && secondaryHasAdsInCache) {
                item = bothPlacementsAd
            } else if (primaryHasAdsInCache) {
                item = primaryAd
            } else if (secondaryHasAdsInCache) {
                item = secondaryAd
            } else {
                break
            }
            // An item without a second ad is shown with a single-ad renderer
            if (item.secondaryAdBaseItem == null) {
                // The primary repository performs the swap even when the ad came from the
                // secondary repository.
                val replaced = primaryRepository.tryReplaceToSingleRenderer(item.primaryAdBaseItem)
                list.add(DoubleAdBaseItem(replaced, null))
            } else {
                list.add(item)
            }
        }
        return list
    }

    /**
     * Requires the primary repository to have a stub; the !! throws NullPointerException if it is
     * null.
     */
    override fun getNativeAdStub(): DoubleAdBaseItem {
        return DoubleAdBaseItem(primaryRepository.nativeAdStub!!, null)
    }

    /**
     * Each half returns to its own placement's repository; a null secondary half is passed on
     * unchanged.
     */
    override fun removeAd(nativeAdModel: DoubleAdBaseItem) {
        primaryRepository.removeAdvertising(nativeAdModel.primaryAdBaseItem)
        secondaryRepository.removeAdvertising(nativeAdModel.secondaryAdBaseItem)
    }

    override fun removeAds(nativeAdModels: List<DoubleAdBaseItem>) {
        for (model in nativeAdModels) {
            primaryRepository.removeAdvertising(model.primaryAdBaseItem)
            secondaryRepository.removeAdvertising(model.secondaryAdBaseItem)
        }
    }

    /**
     * Mirrors addEventsListener, removing the listener from both the local set and the global
     * observer.
     */
    override fun removeEventsListener(eventsListener: NativeAdEventsListener) {
        eventsListeners.remove(eventsListener)
        NativeAdEventsObserver.instance().removeListener(adSourceType, eventsListener)
    }

    /**
     * Both repositories report loads to the same listener.
     */
    override fun setLoadedListener(loadedListener: NativeAdPositioningListener) {
        primaryRepository.setNativeAdLoadedListener(loadedListener)
        secondaryRepository.setNativeAdLoadedListener(loadedListener)
    }

    /**
     * Only the primary repository's renderer count is reported.
     */
    override fun getCountOfAdTypes(): Int {
        return primaryRepository.renderersCount
    }

    override fun moveToAdLoadingState() {
        loadingStateMachine.moveToState(LoadingState.LOAD_AD)
    }

    private enum class LoadingState {
        INITIAL, LOAD_AD
    }
}
