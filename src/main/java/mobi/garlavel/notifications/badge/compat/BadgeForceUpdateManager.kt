/*
 * Turns off counter-driven badge updates and forces the badge to zero through BadgesManager on
 * every resume of the observed lifecycle.
 */
package mobi.garlavel.notifications.badge.compat

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.notifications.badge.BadgesManager

@Singleton
class BadgeForceUpdateManager @Inject constructor() {

    private var attached = false

    fun attachToLifecycle(processLifecycle: Lifecycle, badgesManager: BadgesManager) {
        // The attached flag turns later calls into no-ops, so at most one resume observer is
        // added.
        if (attached) {
            return
        }

        processLifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (shouldForceUpdate()) {
                    badgesManager.forceSetBadge(0)
                }
            }
        })

        attached = true
    }

    private fun shouldForceUpdate() = true

    fun canUpdateBadgeFromCounters() = false

}
