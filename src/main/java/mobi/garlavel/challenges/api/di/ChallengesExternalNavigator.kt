/*
 * Opens host screens: auth for a request code, studio, and a profile.
 */
package mobi.garlavel.challenges.api.di

import androidx.fragment.app.FragmentManager

interface ChallengesExternalNavigator {
    fun openAuthScreen(requestCode: Int)
    fun openStudioScreen(fragmentManager: FragmentManager)
    fun openProfile(id: String)
}
