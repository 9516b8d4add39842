/*
 * Dependencies an activity hosting challenge screens must supply beyond the common UI ones: banner
 * visibility control, rewarded-ad controller, result and state providers, and a navigator for
 * screens outside the feature.
 */
package mobi.garlavel.challenges.api.di

import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedControllerProvider
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedResultProvider
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedStateProvider
import mobi.garlavel.common.di.UiFeatureDependencies

interface ActivityChallengeDependencies : UiFeatureDependencies {
    fun getBannerVisibilityProvider(): BannerVisibilityProvider
    fun getChallengesRewardedControllerProvider() : ChallengesRewardedControllerProvider
    fun getChallengesRewardedResultProvider() : ChallengesRewardedResultProvider
    fun getChallengesRewardedStateProvider() : ChallengesRewardedStateProvider
    fun getExternalNavigator(): ChallengesExternalNavigator
}
