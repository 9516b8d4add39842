/*
 * Carries out the challenge module's requests to open authentication, the studio and user
 * profiles, by delegating to app-level activities and navigation. The interactor and activity are
 * injected lazily and resolved on each call rather than at construction.
 */
package mobi.garlavel.common.mobi.garlavel.challenges

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import dagger.Lazy
import mobi.garlavel.app.Navigator
import mobi.garlavel.challenges.api.di.ChallengesExternalNavigator
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.model.UserInfo
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.studio.OpenStudioInteractor

class ChallengesExternalNavigatorImpl(
    private val openStudioInteractorLazy: Lazy<OpenStudioInteractor>,
    private val activityLazy: Lazy<AppCompatActivity>,
    private val navigationController: RootNavigationController
) : ChallengesExternalNavigator {

    override fun openAuthScreen(requestCode: Int) {
        val activity = activityLazy.get()
        // The auth intent is tagged with "challenges", and its result comes back to the activity
        // under the caller's request code.
        val authIntent = AuthActivity.createAuthIntent(activity, "challenges")
        activity.startActivityForResult(authIntent, requestCode)
    }

    override fun openStudioScreen(fragmentManager: FragmentManager) {
        openStudioInteractorLazy.get().checkRestrictionsAndOpenStudioIfPossible(fragmentManager)
    }

    override fun openProfile(id: String) {
        // Only the uid is filled in, which is enough to build the profile intent.
        val userInfo = UserInfo().apply {
            uid = id
        }
        val profileIntent = Navigator.navigateToProfile(activityLazy.get(), userInfo)
        // The intent is passed to root navigation under a fixed profile fragment tag instead of
        // being started directly.
        navigationController.navigateTo("TAG_PROFILE_FRAGMENT", profileIntent)
    }
}
