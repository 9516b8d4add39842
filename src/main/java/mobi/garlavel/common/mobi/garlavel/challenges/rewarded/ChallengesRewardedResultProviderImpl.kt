/*
 * Shows a rewarded ad for challenges by adding a loader fragment to the root container. The
 * fragment gets a tag so it can be found again, and its arguments name the challenges source.
 */
package mobi.garlavel.common.mobi.garlavel.challenges.rewarded

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import mobi.garlavel.R
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedResultProvider
import mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.AdmobRewardedSource
import mobi.garlavel.interstitial.rewarded.ui.AdmobRewardedInterstitialLoaderFragment

class ChallengesRewardedResultProviderImpl : ChallengesRewardedResultProvider {

    override fun showRewardedAd(fragmentManager: FragmentManager) {
        val fragmentTag = "AdmobRewardedInterstitialLoaderFragment"

        // If a loader already exists under this tag, an ad is already in progress, so repeated
        // calls add nothing.
        if (fragmentManager.findFragmentByTag(fragmentTag) != null) return

        val arguments = Bundle().apply {
            putString("SourceCallRewardedAd", AdmobRewardedSource.CHALLENGES.name)
        }

        fragmentManager
            .beginTransaction()
            .add(
                R.id.root,
                AdmobRewardedInterstitialLoaderFragment::class.java,
                arguments,
                fragmentTag
            )
            .commit()
    }
}
