/*
 * Wraps navigation out of the ad screen. openStudioScreen delegates to StudioNavigator, while
 * openAdRewardedScreen adds the rewarded loader fragment over the activity content, passing
 * OPEN_STUDIO as its source argument.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.AdmobRewardedSource
import mobi.garlavel.interstitial.rewarded.ui.AdmobRewardedInterstitialLoaderFragment
import mobi.garlavel.studio.StudioNavigator

class StudioAdRewardedNavigation(
    private val fragmentManager: FragmentManager,
    private val studioNavigator: StudioNavigator
) {
    companion object {
        private const val TAG = "AdmobRewardedInterstitialLoaderFragment"
    }

    fun openStudioScreen() {
        studioNavigator.openStudioScreen()
    }

    fun openAdRewardedScreen() {
        // If a loader with this tag is already present, a repeated call does nothing, so loaders
        // do not stack.
        if (fragmentManager.findFragmentByTag(TAG) != null) return

        val fragmentTransaction = fragmentManager.beginTransaction()
        val bundle = Bundle().apply {
            putString(
                "SourceCallRewardedAd",
                AdmobRewardedSource.OPEN_STUDIO.name
            )
        }
        // The loader is added to android.R.id.content, so it sits over the existing content
        // instead of replacing it.
        fragmentTransaction.add(
            android.R.id.content,
            AdmobRewardedInterstitialLoaderFragment::class.java,
            bundle,
            TAG
        )
        fragmentTransaction.commit()
    }
}
