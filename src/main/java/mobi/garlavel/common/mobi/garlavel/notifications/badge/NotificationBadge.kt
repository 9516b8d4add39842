package mobi.garlavel.common.mobi.garlavel.notifications.badge

import android.content.Context
import android.content.Intent
import co.`milavia`.bricks.SoftAssert

/**
 * Sets the number on the app's launcher icon. Launchers that count notifications themselves ignore
 * it; the others take the count from the BADGE_COUNT_UPDATE broadcast, addressed to the launcher
 * activity. Zero clears the badge.
 */
object NotificationBadge {

    private const val ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE"
    private const val EXTRA_BADGE_COUNT = "badge_count"
    private const val EXTRA_PACKAGE_NAME = "badge_count_package_name"
    private const val EXTRA_CLASS_NAME = "badge_count_class_name"

    @JvmStatic
    fun applyCount(context: Context, count: Int) {
        val launcherClassName = context.packageManager
            .getLaunchIntentForPackage(context.packageName)
            ?.component
            ?.className
            ?: return
        val intent = Intent(ACTION_BADGE_COUNT_UPDATE)
            .putExtra(EXTRA_BADGE_COUNT, count.coerceAtLeast(0))
            .putExtra(EXTRA_PACKAGE_NAME, context.packageName)
            .putExtra(EXTRA_CLASS_NAME, launcherClassName)
        try {
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            SoftAssert.fail(e)
        }
    }
}
