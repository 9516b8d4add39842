/*
 * Exposes AdmobNativeRepository as a NativeAdsStreamManager for one NativeAdSourceType. Loading
 * goes through an InitializationAwareStateMachine: moveToAdLoadingState requests LOAD_AD, and an
 * observer on the machine's state LiveData calls repository.load when that state arrives. The
 * observer is registered forever in init, so detach has to be called to stop it. Reading, removing
 * and counting ads go straight to the repository.
 */
package co.`milavia`.bricks.ads.admob_native

import android.os.Bundle

import androidx.lifecycle.Observer

import co.`milavia`.bricks.ads.manager.NativeAdsStreamManager
import co.`milavia`.bricks.ads.util.init.InitializationAwareStateMachine
import co.`milavia`.bricks.rx.Initializer

import com.common.interfaces.DoubleAdBaseItem
import com.common.interfaces.NativeAdPositioningListener
import com.common.interfaces.NativeAdSourceType

class AdmobNativeAdManager(
    adInitializer: Initializer,
    private val repository: AdmobNativeRepository,
    private val adSourceType: NativeAdSourceType,
    admobNativeAdAnalytic: AdmobNativeAdAnalytic
) : NativeAdsStreamManager {
    private val loadingStateMachine: InitializationAwareStateMachine<AdLoadingState>
    /**
     * Only LOAD_AD starts a load. INITIAL and any later repeat of the same state do nothing here.
     */
    private val stateObserver: Observer<AdLoadingState> = Observer { newLoadingState: AdLoadingState ->
        when (newLoadingState) {
            AdLoadingState.LOAD_AD -> loadAds()
            else -> {}
        }
    }

    /**
     * After this, moveToAdLoadingState still changes the state but no longer triggers
     * repository.load.
     */
    override fun detach() {
        loadingStateMachine.currentStateLiveData.removeObserver(stateObserver)
    }

    override fun getAds(count: Int): List<DoubleAdBaseItem> {
        // map returns a new list holding the same items, so callers never get the repository's own
        // list.
        return repository.getAdsFromCache(count, adSourceType).map { it }
    }

    override fun removeAds(nativeAdModels: List<DoubleAdBaseItem>) {
        // Only the primary item of each pair is handed to the repository for removal.
        nativeAdModels.forEach { adBaseItem ->
            repository.removeAdvertising(adBaseItem.primaryAdBaseItem)
        }
    }

    override fun getCountOfAdTypes(): Int {
        return repository.renderersCount
    }

    override fun getNativeAdStub(): DoubleAdBaseItem {
        // The stub pair has an empty second slot, and the !! throws NullPointerException if the
        // repository has no stub.
        return DoubleAdBaseItem(repository.getNativeAdStub()!!, null)
    }

    override fun moveToAdLoadingState() {
        loadingStateMachine.moveToState(AdLoadingState.LOAD_AD)
    }

    override fun removeAd(nativeAdModel: DoubleAdBaseItem) {
        repository.removeAdvertising(nativeAdModel.primaryAdBaseItem)
    }

    override fun setLoadedListener(loadedListener: NativeAdPositioningListener) {
        repository.nativeAdLoadedListener = loadedListener
    }

    private fun loadAds() {
        repository.load(adSourceType)
    }

    private enum class AdLoadingState {
        INITIAL, LOAD_AD
    }

    init {
        // The analytic object is set before the observer is registered, so any load the observer
        // triggers already has it.
        repository.admobNativeAdAnalytic = admobNativeAdAnalytic
        loadingStateMachine =
            InitializationAwareStateMachine<AdLoadingState>(adInitializer, AdLoadingState.INITIAL, Bundle.EMPTY)
        // observeForever ignores lifecycles and must run on the main thread, so this class has to
        // be built there.
        loadingStateMachine.currentStateLiveData.observeForever(stateObserver)
    }
}
