/*
 * Reports whether at least one activity resolves the intent, counting only matches that carry the
 * default category.
 */
package mobi.garlavel.common.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

fun Context.isIntentAvailable(intent: Intent): Boolean {
    val packageManager: PackageManager = packageManager
    val flags = PackageManager.MATCH_DEFAULT_ONLY
    // From API 33 the int-flag overload is deprecated, so the same flags are wrapped in
    // ResolveInfoFlags as a long.
    val list =
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(intent, flags)
        } else {
            packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
        }
    return list.isNotEmpty()
}
