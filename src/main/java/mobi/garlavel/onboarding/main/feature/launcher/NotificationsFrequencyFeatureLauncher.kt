/*
 * Shows the notifications-frequency screen in the activity's fragmentFrame container when the
 * criterion enables it and no fragment with the same tag exists yet. launch() returns whether a
 * transaction was committed.
 */
package mobi.garlavel.onboarding.main.feature.launcher

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.replace

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.onboarding.notifications.criterions.NotificationsFrequencyFeatureCriterion
import mobi.garlavel.onboarding.notifications.ui.NotificationsFrequencyFragment

@ActivityScope
class NotificationsFrequencyFeatureLauncher @Inject constructor(
    private val notificationsFrequencyFeatureCriterion: NotificationsFrequencyFeatureCriterion,
    private val activity: FragmentActivity,
) {
    fun launch(): Boolean {
        if (!notificationsFrequencyFeatureCriterion.isFeatureEnabled) return false
        // Prevents a second copy if launch() is called again while the screen is attached.
        if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) != null) return false
        fragmentManager.commit {
            // replace removes whatever fragments currently sit in R.id.fragmentFrame before adding
            // this one.
            replace<NotificationsFrequencyFragment>(R.id.fragmentFrame, FRAGMENT_TAG)
        }
        return true
    }

    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    companion object {
        private const val FRAGMENT_TAG = "NotificationPermissionRequestFragment"
    }
}
