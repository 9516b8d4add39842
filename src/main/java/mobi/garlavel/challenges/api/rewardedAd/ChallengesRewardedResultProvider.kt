/*
 * Declares one operation that shows a rewarded ad through a given FragmentManager.
 */
package mobi.garlavel.challenges.api.rewardedAd

import androidx.fragment.app.FragmentManager

interface ChallengesRewardedResultProvider {

    fun showRewardedAd(fragmentManager: FragmentManager)
}
