/*
 * Reports whether notifications are enabled. While the app is visible it reuses a cached answer
 * from the notification manager; onAppVisible refreshes that cache, and onAppInvisible makes every
 * read query the manager again.
 */
package mobi.garlavel.common.mobi.garlavel.notifications

import androidx.core.app.NotificationManagerCompat
import co.`milavia`.bricks.utils.SdkUtil
import dagger.Reusable
import javax.inject.Inject

@Reusable
class NotificationsEnabledRepository @Inject constructor(
    private val notificationManager: NotificationManagerCompat
) {

    @Volatile
    private var cachedAreNotificationsEnabled: Boolean? = null

    @Volatile
    private var appInvisible: Boolean = true

    val areNotificationsEnabled: Boolean
        get() {
            // The manager is queried again when SdkUtil.ge13Tiramisu() is true, while the app is
            // invisible, or before the first read, so the non-null assertion below always holds.
            if (SdkUtil.ge13Tiramisu() || appInvisible || cachedAreNotificationsEnabled == null) {
                cachedAreNotificationsEnabled = notificationManager.areNotificationsEnabled()
            }

            return cachedAreNotificationsEnabled!!
        }

    fun onAppVisible() {
        cachedAreNotificationsEnabled = notificationManager.areNotificationsEnabled()
        appInvisible = false
    }

    fun onAppInvisible() {
        appInvisible = true
    }
}
