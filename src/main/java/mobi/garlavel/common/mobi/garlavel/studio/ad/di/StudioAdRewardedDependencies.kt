/*
 * Declares what the outer app must supply to the feature component; Dagger exposes each getter as
 * a binding inside the feature graph.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.di

import android.content.Context

import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Named

import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.studio.StudioNavigator
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

interface StudioAdRewardedDependencies {

    val context: Context

    val retrofit: Retrofit

    val storeFactory: StoreFactory

    val coroutinesDispatchersProvider: CoroutinesDispatchersProvider

    val bannerAdController: BannerAdController

    val studioNavigator: StudioNavigator

    val studioCriterion: StudioCriterion

    val innerEventsTracker: InnerEventsTracker

    /**
     * The qualifier sits on the getter so Dagger reads it, so the controller can only be injected
     * under this same name inside the graph.
     */
    @get:Named("OPEN_STUDIO_REWARDED_CONTROLLER")
    val rewardedController: RewardedInterstitialController
}
