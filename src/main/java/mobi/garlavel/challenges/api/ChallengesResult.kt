/*
 * Results the feature reports outward; its single case asks for a rewarded ad.
 */
package mobi.garlavel.challenges.api

sealed class ChallengesResult {
    object NeedShowAdRewarded : ChallengesResult()
}
