/*
 * Profile appears in the navigation bar only when both the profile experiment and the vertical
 * barrel feed are on. The answer is computed on first read and then kept for the singleton's
 * lifetime.
 */
package mobi.garlavel.gallery.ab

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion

@Singleton
class ProfileNavbarCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val barrelFeedCriterion: VerticalFeedBarrelCriterion
) {

    private val enabledLazy: Lazy<Boolean> = lazy {
        appExperimentsHelper.profileInNavBar.isProfileInNavBar && barrelFeedCriterion.isVerticalBarrelFeedEnabled
    }

    val isEnabled: Boolean
        get() = enabledLazy.value
}
