/*
 * Decides how to open the studio. It goes straight to the studio screen unless the user is logged
 * in and either challenges or ad-rewarded publishing is enabled. In that case it instead adds a
 * StudioLoadingDialogFragment that receives the target screen and its extra parameters as
 * arguments.
 */
package mobi.garlavel.studio

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.add
import androidx.fragment.app.commit
import mobi.garlavel.challenges.ChallengesCriterion
import mobi.garlavel.common.mobi.garlavel.studio.restrictions.StudioLoadingDialogFragment
import mobi.garlavel.common.mobi.garlavel.studio.restrictions.StudioTargetScreen
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.studio.ab.StudioCriterion
import javax.inject.Inject
import kotlin.jvm.JvmOverloads

class OpenStudioInteractor @Inject constructor(
    private val challengesCriterion: ChallengesCriterion,
    private val studioNavigator: StudioNavigator,
    private val authSessionManager: AuthSessionManager,
    private val studioCriterion: StudioCriterion
) {
    /**
     * Generates Java overloads so Java callers can omit the trailing parameters and get STUDIO
     * with no extra data.
     */
    @JvmOverloads
    fun checkRestrictionsAndOpenStudioIfPossible(
        fragmentManager: FragmentManager,
        targetScreen: StudioTargetScreen = StudioTargetScreen.STUDIO,
        targetScreenExtraParams: Parcelable? = null
    ) {
        if (!(challengesCriterion.isEnabled || studioCriterion.isAdRewardedPublishEnabled) || !authSessionManager.isUserLoggedIn) {
            studioNavigator.openStudioScreen()
        } else {
            // The tag lookup keeps a second dialog from being added while one is already present;
            // allowStateLoss lets the commit run even after the manager has saved its state.
            fragmentManager
                .findFragmentByTag("StudioLoadingDialogFragment") ?: run {
                fragmentManager.commit(allowStateLoss = true) {
                    add<StudioLoadingDialogFragment>(
                        args = bundleOf(
                            "TARGET_SCREEN_KEY" to targetScreen,
                            "TARGET_SCREEN_EXTRA_DATA_KEY" to targetScreenExtraParams
                        ),
                        tag = "StudioLoadingDialogFragment"
                    )
                }
            }
        }
    }
}
