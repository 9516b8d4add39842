/*
 * Carries out the profile screen's menu actions on behalf of the host fragment. It opens other
 * activities from Navigator intents, moves between screens through the root navigation controller,
 * launches the studio and shows a logout dialog. The editor and settings screens are started for
 * result, so their results return to the host fragment under the request codes defined below.
 * Actions that need a profile stop when it is null: two of them show a connection error, the
 * others return silently.
 */
package mobi.garlavel.profile

import android.content.Intent

import androidx.fragment.app.Fragment

import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.utils.bundle.BundleBuilder

import dagger.Lazy

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.Navigator
import mobi.garlavel.arch.intent.Interactions
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.profile.about.ProfileAboutFragment
import mobi.garlavel.rest.content.User
import mobi.garlavel.studio.OpenStudioInteractor
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.util.DebounceClickWrapper

@FragmentScope
class UserProfileActionsInteractions @Inject constructor(
    private val fragment: Fragment,
    private val rootNavigationController: RootNavigationController,
    private val innerEventsTracker: InnerEventsTracker,
    private val studioAnalyticsManager: StudioAnalyticsManager,
    private val openStudioInteractor: Lazy<OpenStudioInteractor>
) : Interactions {

    private val debounceClickWrapper = DebounceClickWrapper({ showLogoutDialog() })

    private fun showLogoutDialog() {
        ProfileLogoutFragment().apply {
            isCancelable = true
            // The host fragment is set as the dialog's target with request code 0, so the dialog
            // can refer back to it.
            setTargetFragment(fragment, 0)
            // Shown in the activity's fragment manager under the tag "logout", not in the host's
            // child manager.
            show(fragment.requireActivity().supportFragmentManager, "logout")
        }
    }

    fun goToLogout() {
        // The dialog is opened through the wrapper rather than by calling showLogoutDialog
        // directly.
        debounceClickWrapper.performAction()
    }

    fun goToSupport() {
        fragment.startActivity(Navigator.navigateToProfileSupport(fragment.activity))
    }

    fun goToAddMeme() {
        // Through Dagger's Lazy, the interactor is only created on the first get(), which happens
        // the first time this action runs.
        openStudioInteractor.get().checkRestrictionsAndOpenStudioIfPossible(
            fragment.childFragmentManager
        )
        // Tracked after the studio call, whether or not the restrictions allowed the studio to
        // open.
        studioAnalyticsManager.trackAddMemeTapped(SOURCE_PROFILE)
    }

    fun goToAppeals() {
        fragment.startActivity(Navigator.navigateToAppeals(fragment.activity))
    }

    fun goToBilling() {
        innerEventsTracker.trackMyPurchasesMenuItemClick()
        fragment.startActivity(Navigator.navigateToBillingActivity(fragment.activity))
    }

    fun goToProfileEdit(profile: User?) {
        if (profile != null) {
            val intent = Navigator.navigateToProfileEditor(fragment.activity, profile)
            fragment.startActivityForResult(intent, REQUEST_EDIT_PROFILE)
        } else {
            NoteController.snacks().showNotification(
                fragment, R.string.error_connection_general
            )
        }
    }

    fun goToProfileSettings(profile: User?) {
        if (profile != null) {
            val intent: Intent = Navigator.navigateToProfileSettings(
                fragment.activity, profile
            )
            fragment.startActivityForResult(
                intent,
                REQUEST_OPEN_PROFILE_SETTINGS
            )
        } else {
            NoteController.snacks().showNotification(
                fragment, R.string.error_connection_general
            )
        }
    }

    fun goToColorNickScreen(profile: User?) {
        // Unlike edit and settings, a null profile returns here with no message and no tracking.
        profile ?: return
        innerEventsTracker.trackColorNickViewed()
        // Navigates by destination name, with the profile passed under "ARG_PROFILE".
        rootNavigationController.navigateTo(
            "UserColorFragment", BundleBuilder().set("ARG_PROFILE", profile).bundle
        )
    }

    fun goToBlockedUsers() {
        fragment.startActivity(Navigator.navigateToBlockedUsers(fragment.activity))
    }

    fun goToDetails(profile: User?) {
        profile ?: return

        // The destination is given as the fully qualified class name, and its arguments come from
        // ProfileAboutFragment.fillArgs.
        rootNavigationController.navigateTo(
            "mobi.garlavel.profile.about.ProfileAboutFragment",
            ProfileAboutFragment.fillArgs(profile)
        )
    }

    companion object {
        /**
         * The two request codes differ, so the host fragment can tell an editor result from a
         * settings result.
         */
        private const val REQUEST_EDIT_PROFILE = 100
        private const val REQUEST_OPEN_PROFILE_SETTINGS = 101
        private const val SOURCE_PROFILE = "profile"
    }
}
