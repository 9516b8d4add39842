/*
 * Classifies where an outgoing intent will take the user, returning "store", "browser", "webview"
 * or "other app". getLeaveTo first checks the intent's URI for store schemes and hosts. It then
 * asks the package manager which activities resolve the intent and classifies them by package name
 * through the three private predicates.
 */
package mobi.garlavel.analytics.appleft.util

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import co.`milavia`.bricks.utils.SdkUtil

object AppLeaveIntentUtil {

    const val GARLAVEL_PACKAGE_NAME = "mobi.garlavel"

    @JvmStatic
    fun getLeaveTo(intent: Intent, context: Context): String {
        // A null data URI becomes an empty string, which matches no prefix and falls through to
        // the package-manager lookup.
        val uriString = intent.data?.toString() ?: ""
        if (uriString.startsWith("market://") ||
            uriString.startsWith("https://play.google.com") ||
            uriString.startsWith("http://play.google.com")
        ) {
            return "store"
        }
        val packageManager = context.packageManager
        // Flags of 0 return every matching activity; a single match gets an exact classification,
        // any other count gets the broader one below.
        val activity = packageManager.queryIntentActivities(intent, 0)
        if (activity.size == 1) {
            val foundActivity = activity.first()
            return when {
                isChromeBrowser(foundActivity) -> "browser"
                isPlayStore(foundActivity) -> "store"
                // This is a prefix match, so any package starting with GARLAVEL_PACKAGE_NAME counts
                // as "webview".
                isGarlavelPackage(foundActivity) -> "webview"
                else -> "other app"
            }
        } else {
            // Reached for zero or several matches; with zero, both filters give empty lists and
            // the result is "other app".
            if (SdkUtil.geOreo()) {
                // When SdkUtil.geOreo() is true, any resolver with an instant app available yields
                // "other app", even if com.android.chrome is also among the matches.
                val instantApps =
                    activity.filter { element: ResolveInfo -> element.isInstantAppAvailable }
                if (instantApps.isNotEmpty()) {
                    return "other app"
                }
            }
            // For example, matches of com.android.chrome plus another browser give "browser"; two
            // non-Chrome browsers give "other app".
            val browsers = activity.filter { element: ResolveInfo -> isChromeBrowser(element) }
            return if (browsers.isNotEmpty())
                "browser" else
                "other app"
        }
    }

    @JvmStatic
    private fun isChromeBrowser(info: ResolveInfo): Boolean =
        info.activityInfo.packageName == "com.android.chrome"

    @JvmStatic
    private fun isGarlavelPackage(info: ResolveInfo): Boolean =
        info.activityInfo.packageName.startsWith(GARLAVEL_PACKAGE_NAME)

    @JvmStatic
    private fun isPlayStore(info: ResolveInfo): Boolean =
        info.activityInfo.packageName == "com.android.vending"
}
