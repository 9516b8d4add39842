/*
 * Lists what the host graph must supply to the rewarded loader component: an MVI store factory, a
 * privacy controller, dispatchers and three rewarded controllers told apart by @Named qualifier.
 */
package mobi.garlavel.interstitial.rewarded.di

import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Named
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

interface AdmobRewardedInterstitialDependencies {
    val storeFactory: StoreFactory
    val privacyController: PrivacyController

    @Named("CHALLENGE_REWARDED_CONTROLLER")
    fun getRewardedChallengeInterstitialController(): RewardedInterstitialController

    @Named("OPEN_STUDIO_REWARDED_CONTROLLER")
    fun getRewardedOpenStudioInterstitialController(): RewardedInterstitialController

    @Named("SHOP_REWARDED_CONTROLLER")
    fun getShopRewardedInterstitialController(): RewardedInterstitialController

    val coroutinesDispatchersProvider: CoroutinesDispatchersProvider
}
