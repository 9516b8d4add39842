/*
 * Dagger treats each property here as a binding the InterstitialComponent can inject, so the
 * fragment graph gets these activity-level objects without creating them. Their lifetimes are set
 * by whatever implements this interface, not by the fragment component.
 */
package mobi.garlavel.interstitial.onstart.di

import android.app.Activity
import co.`milavia`.bricks.rx.Initializer
import com.arkivanov.mvikotlin.core.store.StoreFactory
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.interstitial.NeedShowAdOnStartManager
import mobi.garlavel.interstitial.onstart.InterstitialProgressBarCriterion
import mobi.garlavel.interstitial.onstart.loader.interfaces.AdOnStartLoader
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

/**
 * What the on-start interstitial screen takes from its activity's graph.
 */
interface InterstitialDependencies {
    val activity: Activity
    /**
     * The executor runs this initializer before each load; only its first emission leads to
     * loadAd.
     */
    val adInitializer: Initializer
    val adOnStartManager: AdOnStartManager
    val admobInterstitialSeparatedActivityConfig: AdmobInterstitialSeparatedActivityConfig
    val appOpenSeparatedActivityConfig: AppOpenSeparatedActivityConfig
    val maxInterstitialSeparatedActivityConfig: MaxInterstitialSeparatedActivityConfig
    val bannerAdController: BannerAdController
    val coroutinesDispatchersProvider: CoroutinesDispatchersProvider
    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
    /**
     * The executor registers its listener on this loader in loadAd and removes it in dispose,
     * because the loader comes from outside the fragment scope.
     */
    val interstitialOnStartAdLoader: AdOnStartLoader
    val interstitialProgressBarCriterion: InterstitialProgressBarCriterion
    val needShowAdOnStartManager: NeedShowAdOnStartManager
    val privacyController: PrivacyController
    val storeFactory: StoreFactory
}
