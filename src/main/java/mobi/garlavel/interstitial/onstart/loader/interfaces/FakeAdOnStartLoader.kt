/*
 * Supplies a loader that does nothing: every abstract hook and startTimeOutBeforeInitIfNeeded has
 * an empty body, so no ad is requested or shown. The inherited progress ticker, timeout and
 * listener handling still work, so when a timeout fires, handleTimeout does nothing and only the
 * base class's analytics and failure dispatch run.
 */
package mobi.garlavel.interstitial.onstart.loader.interfaces

import androidx.fragment.app.FragmentActivity
import mobi.garlavel.interstitial.AdmobAdAnalytics
import mobi.garlavel.interstitial.onstart.InterstitialProgressBarCriterion
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class FakeAdOnStartLoader(
    dispatchersProvider: CoroutinesDispatchersProvider,
    interstitialProgressBarCriterion: InterstitialProgressBarCriterion,
    admobAdAnalytics: AdmobAdAnalytics,
    bannerAdController: BannerAdController,
    activity: FragmentActivity
) : AdOnStartLoader(
    dispatchersProvider,
    interstitialProgressBarCriterion,
    admobAdAnalytics,
    bannerAdController,
    activity
) {
    override fun loadAd(getState: () -> InterstitialStore.State) {}
    override fun tryShowingAdAfterOpenApp(state: () -> InterstitialStore.State) {}
    override fun handleTimeout() {}
    override fun startTimeOutBeforeInitIfNeeded() {}
}
