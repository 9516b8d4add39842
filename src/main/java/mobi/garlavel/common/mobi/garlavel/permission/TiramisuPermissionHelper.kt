/*
 * Requests the notification runtime permission for an activity and records the outcome. attach
 * must run for each new activity and registers a result launcher only when a prompt is wanted.
 * requestNotificationPermissionIfNeeded then fires that launcher, and the result callback tracks
 * whether permission was granted or failed and marks the request as done. As a singleton, it
 * carries the launcher and the requested flag across activities.
 */
package mobi.garlavel.common.mobi.garlavel.permission

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.extras.utils.PermissionUtils
import co.`milavia`.bricks.utils.SdkUtil
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.analytics.inner.json.properties.PushPermissionProperties
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.common.mobi.garlavel.onboarding.notifications.criterions.CleanPushRequestCriterion

@Singleton
class TiramisuPermissionHelper @Inject constructor(
    private val prefs: Prefs,
    private val innerEventsTracker: InnerEventsTracker,
    cleanPushRequestCriterion: CleanPushRequestCriterion
) {

    private var permissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * This becomes true only once a result arrives, and from then on it blocks every further
     * launch for the lifetime of this instance.
     */
    private var permissionRequested: Boolean = false

    /**
     * The criterion is read once, at construction, so later changes to the experiment or
     * permission state do not alter this value.
     */
    private val needShowOnFeed = cleanPushRequestCriterion.isNeedShowOnFeed()

    private fun onPermissionResult(wasGranted: Boolean) {
        trackPermissionResult(wasGranted)
        permissionRequested = true
    }

    private fun trackPermissionResult(wasGranted: Boolean) {
        if (wasGranted) {
            innerEventsTracker.trackPushPermissionGranted(PushPermissionProperties.Permission.Type.SYSTEM)
        } else {
            innerEventsTracker.trackPushPermissionFailed(PushPermissionProperties.Permission.Type.SYSTEM)
        }

        // Storing the choice makes CleanPushRequestCriterion stop enabling the flow.
        if (needShowOnFeed) {
            prefs.putBoolean("PREF_IS_NOTIFICATIONS_PERMISSION_CHOSEN", true)
        }
    }

    fun attach(activity: AppCompatActivity) {
        // The launcher is cleared first, so a launcher left by an earlier activity is never used
        // when this activity does not register one.
        permissionLauncher = null
        if (SdkUtil.lt13Tiramisu()) {
            return
        }

        val isFrequencyChosen = prefs.getBoolean("PREF_IS_NOTIFICATIONS_FREQUENCY_CHOSEN", false)
        val isPermissionGranted = PermissionUtils.checkPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
        val canAskForPermission = PermissionUtils.canAskForPermission(activity, Manifest.permission.POST_NOTIFICATIONS)

        // Example: with the feed flag off, frequency chosen, and permission denied but still
        // askable, a launcher is registered. The same case with canAskForPermission false
        // registers none.
        if (needShowOnFeed || (isFrequencyChosen && !isPermissionGranted && canAskForPermission)) {
            // AndroidX requires registerForActivityResult to be called before the activity reaches
            // STARTED, so attach must be called early in the activity's lifecycle.
            val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                onPermissionResult(it)
            }
            permissionLauncher = launcher
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // The identity check keeps a newer activity's launcher when an older activity
                    // is destroyed after the newer one has attached.
                    if (permissionLauncher === launcher) {
                        permissionLauncher = null
                    }
                }
            })
        }
    }

    fun requestNotificationPermissionIfNeeded() {
        if (!permissionRequested && !SdkUtil.lt13Tiramisu()) {
            permissionLauncher?.let {
                it.launch(Manifest.permission.POST_NOTIFICATIONS)
                // The viewed event is tracked only in the feed flow, which matches the pref write
                // in trackPermissionResult.
                if (needShowOnFeed) {
                    innerEventsTracker.trackPushPermissionViewed(PushPermissionProperties.Permission.Type.SYSTEM)
                }
            }
        }
    }
}
