/*
 * Activity-scoped coordinator between the privacy state and the privacy dialogs. bind subscribes
 * to the privacy state and keeps only states that need a dialog. It waits for the fetched
 * installation hash, then on the main thread asks the factory for a dialog and shows it unless one
 * is already under TAG. The bound flag makes repeated bind or unbind calls do nothing. The other
 * methods are callbacks from the dialogs: per-type analytics, opening the policy link, storing
 * acceptance or refusal and restarting at splash.
 */
package mobi.garlavel.privacy.common

import android.net.Uri

import androidx.fragment.app.FragmentActivity

import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.utils.safeDispose

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.privacy.PrivacyState
import mobi.garlavel.privacy.PrivacyType

@ActivityScope
class PrivacyDialogController @Inject constructor(
        private val screenCriterion: PrivacyScreenCriterion,
        private val analyticsTracker: PrivacyAnalyticsTracker,
        private val privacyController: PrivacyController,
        private val activity: FragmentActivity,
        private val dialogFactory: PrivacyDialogFragmentFactory,
        private val appInstallationManager: AppInstallationManager) {

    private var bindDisposable: Disposable? = null
    private var bound: Boolean = false

    var wasPrivacyDialogShown = false

    fun bind() {
        if (bound) {
            return
        }
        bound = true
        // && binds tighter than ||, so a state passes when it is applicable and not accepted, or
        // whenever shouldShowPrivacyAfterDdr is true, even if it is already accepted.
        bindDisposable = privacyController.getPrivacyState()
                .filter { it.isApplicable && !it.isAccepted || it.shouldShowPrivacyAfterDdr() }
                .flatMap { loadStateWithHash(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPrivacyDialog)
    }

    /**
     * Each hash emission re-emits the same state, so no dialog is requested until a hash arrives,
     * and one may be requested again for each later emission.
     */
    private fun loadStateWithHash(it: PrivacyState) =
            appInstallationManager
                    .observeFetchedInstallationHash()
                    .map { _ -> it }

    /**
     * A null from the factory shows nothing.
     */
    private fun showPrivacyDialog(it: PrivacyState) {
        dialogFactory.createPrivacyDialog(it)
                ?.showNowIfNeeded(activity, PrivacyDialogFragment.TAG)
    }

    fun unbind() {
        if (!bound) {
            return
        }
        bound = false
        bindDisposable.safeDispose()
        bindDisposable = null
    }

    fun onViewed(type: PrivacyType) {
        when (type) {
            PrivacyType.CCPA -> analyticsTracker.trackCCPAViewed()
            PrivacyType.LGPD -> analyticsTracker.trackLGDPViewed()
            PrivacyType.GDPR -> analyticsTracker.trackGDPRConsentDialogViewed()
            else -> {
            }
        }
    }

    fun onRevise() {
        UriUtils.openInCustomTab(
                Uri.parse(activity.getString(R.string.privacy_policy_link)),
                activity
        )
    }

    /**
     * Stores the refusal first, then restarts the activity stack at the splash route.
     */
    fun onResetPrivacy(type: PrivacyType) {
        privacyController.onRefuse(type)
        activity.startActivity(Navigator.resetToSplash(activity))
    }

    /**
     * Only tracks analytics, and only for CCPA and LGPD; onResetPrivacy is what stores a refusal.
     */
    fun onRefuse(type: PrivacyType) {
        when (type) {
            PrivacyType.CCPA -> analyticsTracker.trackCCPANotAccepted()
            PrivacyType.LGPD -> analyticsTracker.trackLGDPNotAccepted()
            else -> {
            }
        }
    }

    /**
     * When the screen criterion reports settings, acceptance is not forwarded to privacyController
     * and only analytics runs. PRIVACY and GDPR get no analytics here.
     */
    fun onAccept(type: PrivacyType) {
        if (!screenCriterion.isSettings) {
            privacyController.onAccept(type)
        }
        when (type) {
            PrivacyType.CCPA -> analyticsTracker.trackCCPAAccepted()
            PrivacyType.LGPD -> analyticsTracker.trackLGDPAccepted()
            else -> {
            }
        }
    }
}
