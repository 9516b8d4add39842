/*
 * Decides once whether to show auth on the first app start. It needs the experiment enabled, no
 * stored shown flag and a first launch, and then it sets the flag so later calls return false.
 */
package mobi.garlavel.social.auth

import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.gallery.tutorials.TutorialFirstLaunchProvider

class AuthFirstStartCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val prefs: Lazy<Prefs>,
    private val tutorialFirstLaunchProvider: Lazy<TutorialFirstLaunchProvider>
) : Criterion {

    fun isEnabled(): Boolean {
        if (!appExperimentsHelper.authOnFirstStart.isAuthOnFirstStartEnabled()) {
            return false
        }
        if (prefs.get().getBoolean("mobi.garlavel.app.Prefs.AUTH_ON_FIRST_START_SHOWED", false)) {
            return false
        }
        if (!tutorialFirstLaunchProvider.get().isFirstLaunch) {
            return false
        }
        // Writing the flag makes a true result one-shot; the checks above it return early, so a
        // lazy dependency is fetched only when the earlier checks pass.
        prefs.get().putBoolean("mobi.garlavel.app.Prefs.AUTH_ON_FIRST_START_SHOWED", true)
        return true
    }
}
