/*
 * Declares how challenge data is loaded and saved, how a popup is shown through a FragmentManager
 * callback, and how to check whether the challenge screen is showing.
 */
package mobi.garlavel.common.mobi.garlavel.challenges

import androidx.fragment.app.FragmentManager

interface ChallengeInfoController {
    fun loadAndSaveChallenge(isNeedToUpdate: Boolean = false)
    fun loadChallengeAndShowPopupIfNeeded(
        fragmentManager: FragmentManager,
        openPopupChallenge: (String) -> Unit
    )

    fun isChallengeScreenShowing(fragmentManager: FragmentManager): Boolean
}
