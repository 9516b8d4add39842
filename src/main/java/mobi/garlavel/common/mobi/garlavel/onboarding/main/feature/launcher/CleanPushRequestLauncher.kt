/*
 * Shows the clean push-request screen in the activity's fragment frame when its criterion allows
 * it, and returns whether the screen was launched. There is one instance per activity scope, and
 * it reads the activity's fragment manager afresh on each call.
 */
package mobi.garlavel.common.mobi.garlavel.onboarding.main.feature.launcher

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.replace
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.mobi.garlavel.onboarding.notifications.criterions.CleanPushRequestCriterion
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.onboarding.notifications.ui.CleanPushRequestFragment

@ActivityScope
class CleanPushRequestLauncher @Inject constructor(
    private val cleanPushRequestCriterion: CleanPushRequestCriterion,
    private val activity: FragmentActivity
) {
    fun launch(): Boolean =
        when {
            !cleanPushRequestCriterion.isEnabled() -> false
            // The tag check stops a second copy from being added while the fragment is already
            // present. It relies on the same tag being passed to replace below.
            fragmentManager().findFragmentByTag("CleanPushRequestFragment") != null -> false
            else -> {
                fragmentManager().beginTransaction().apply {
                    replace<CleanPushRequestFragment>(R.id.fragmentFrame, "CleanPushRequestFragment")
                    commit()
                }
                true
            }
        }

    private fun fragmentManager(): FragmentManager = activity.supportFragmentManager
}
