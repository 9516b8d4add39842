/*
 * Decides on each call whether to open the Af-status blocking dialog on the current activity,
 * passing four guards in order: experiment enabled, first launch, status not yet marked sent in
 * prefs, and no dialog already attached. The flag checks run before the FragmentManager lookup.
 * Returns true only when it commits the dialog.
 */
package mobi.garlavel.onboarding.main.feature.launcher

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.add
import androidx.fragment.app.commit

import javax.inject.Inject

import mobi.garlavel.af_blocking.ui.AfBlockingDialogFragment
import mobi.garlavel.analytics.ab.AfStatusBlockingExperimentManager
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.tutorials.TutorialFirstLaunchProvider

@ActivityScope
class AfBlockingFeatureLauncher @Inject constructor(
    private val afStatusBlockingExperimentManager: AfStatusBlockingExperimentManager,
    private val tutorialFirstLaunchProvider: TutorialFirstLaunchProvider,
    private val prefs: Prefs,
    private val activity: FragmentActivity,
) {

    /**
     * A true result means a transaction was committed, not that the dialog is already visible,
     * since commit runs asynchronously.
     */
    fun startAfBlockingScreenIfNeed(): Boolean {
        // if disabled in experiment
        if (!afStatusBlockingExperimentManager.isAfStatusBlockingEnabled) {
            return false
        }

        // if it is not first launch
        if (!tutorialFirstLaunchProvider.isFirstLaunch()) {
            return false
        }

        // if AppsFlyer status has already been sent
        if (prefs.getBoolean("pref.appflyer.stat.sent", false)) {
            return false
        }

        // if dialog is shown already
        if (fragmentManager.findFragmentByTag(TAG) != null) {
            return false
        }

        // Added without a container, as a dialog fragment, under TAG so the lookup above finds it
        // next time.
        fragmentManager.commit {
            add<AfBlockingDialogFragment>(TAG)
        }
        return true
    }

    /**
     * Read from the activity on each use rather than stored.
     */
    private val fragmentManager: FragmentManager get() = activity.supportFragmentManager

    companion object {
        private const val TAG = "AfBlockingDialogFragment"
    }
}
