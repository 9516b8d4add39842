/*
 * Executes the store's actions and intents on the main dispatcher. The bootstrapper's two actions
 * start the privacy watch and the load; the two intents come from the loading screen. The loader
 * works outside the store and reaches it only through loaderListener, attached in loadAd and
 * detached in dispose.
 */
package mobi.garlavel.interstitial.onstart.domain.store

import android.os.Bundle
import co.`milavia`.bricks.rx.Initializer
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx2.asFlow
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Action
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Intent
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Label
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Message
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.State
import mobi.garlavel.interstitial.onstart.loader.interfaces.AdOnStartLoader
import mobi.garlavel.interstitial.onstart.loader.interfaces.AdOnStartLoaderListener
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

/**
 * Runs the loader: its messages and labels come back into the store through the loader listener.
 * The ad is loaded once the ad SDKs are initialized; the timeout starts before that, so it covers
 * the initialization too.
 */
internal class InterstitialExecutor(
    private val privacyController: PrivacyController,
    private val adOnStartLoader: AdOnStartLoader,
    private val bannerAdController: BannerAdController,
    private val adInitializer: Initializer,
    dispatchersProvider: CoroutinesDispatchersProvider
) : CoroutineExecutor<Intent, Action, State, Message, Label>(dispatchersProvider.mainDispatcher) {

    /**
     * Adapter given to the loader: its three calls forward to this executor's dispatch and publish
     * and to the banner controller.
     */
    private val loaderListener = object : AdOnStartLoaderListener {
        override fun callDispatch(message: Message) = dispatch(message)

        override fun callPublish(label: Label) = publish(label)

        override fun callSetBannerVisible(isVisible: Int) = bannerAdController.setAdVisible(isVisible)
    }

    override fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            Action.SubscribeToPrivacyStateUpdates -> subscribeToPrivacyState()
            Action.LoadAd -> loadAd(getState)
        }
    }

    override fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            // Recorded first: MVIKotlin reduces a dispatch at once, so tryShowingAdAfterOpenApp
            // reads a state with isLoadingScreenIsShowed already true.
            Intent.LoadingScreenShown -> {
                dispatch(Message.LoadingScreenShowed)
                adOnStartLoader.tryShowingAdAfterOpenApp(getState)
            }
            // A close click uses the same Exit message as a failure, so the reducer sets
            // isNeedExit.
            Intent.CloseClicked -> dispatch(Message.Exit)
        }
    }

    /**
     * The listener is removed before super.dispose cancels the executor's scope.
     */
    override fun dispose() {
        adOnStartLoader.removeInterstitialAdLoaderListener()
        super.dispose()
    }

    private fun loadAd(getState: () -> State) {
        adOnStartLoader.addInterstitialAdLoaderListener(loaderListener)
        // The progress ticker also starts before initialization, so the screen can advance while
        // the SDKs initialize.
        adOnStartLoader.startTimeOutBeforeInitIfNeeded()
        adOnStartLoader.startNewProgressTickerIfNeeded()
        // take(1) loads the ad on the first initialization emission only; an error skips the load
        // and dispatches AdFailedToLoad with the throwable's message, which may be null.
        adInitializer.runInitialization(Bundle())
            .observeOn(AndroidSchedulers.mainThread())
            .asFlow()
            .take(1)
            .onEach { adOnStartLoader.loadAd(getState) }
            .catch { dispatch(Message.AdFailedToLoad(it.message)) }
            .launchIn(scope)
    }

    /**
     * Observed on the main thread before conversion, so dispatch runs on the main thread.
     */
    private fun subscribeToPrivacyState() {
        // Unlike loadAd's flow this one takes every emission, so a later privacy update can still
        // end the flow; a state with no gdpr part is skipped.
        privacyController.getPrivacyState()
            .observeOn(AndroidSchedulers.mainThread())
            .asFlow()
            .onEach { state ->
                state.gdpr?.run {
                    // The ad is not shown while the GDPR consent it needs is missing.
                    if (applicable && state.isApplicable && !state.isAccepted) dispatch(Message.Exit)
                }
            }
            .launchIn(scope)
    }
}
