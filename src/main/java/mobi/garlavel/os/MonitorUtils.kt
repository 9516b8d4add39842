package mobi.garlavel.os

import android.content.Context
import android.content.Intent
import co.`milavia`.bricks.extras.os.IntentsMonitor

object MonitorUtils {

    /**
     * An intent naming its component is safe; an implicit one only when some activity handles it.
     */
    @JvmStatic
    fun isIntentSafe(context: Context, intent: Intent): Boolean =
        intent.component != null || intent.resolveActivity(context.packageManager) != null

    /**
     * Runs start unless an interceptor of the monitor claims the intent. A guarded intent (one the
     * app starts on purpose, e.g. a share) is not shown to the interceptors.
     */
    fun interceptIntentIfNeeded(
        intentsMonitor: IntentsMonitor,
        intent: Intent,
        fromSystemBroadcast: Boolean,
        start: () -> Unit
    ) {
        if (IntentsMonitor.isIntentGuarded(intent) || !intentsMonitor.onIntent(intent, fromSystemBroadcast)) {
            start()
        }
    }

    @JvmStatic
    fun interceptIntentIfNeededJavaCompat(
        intentsMonitor: IntentsMonitor,
        intent: Intent,
        fromSystemBroadcast: Boolean,
        start: Runnable
    ) = interceptIntentIfNeeded(intentsMonitor, intent, fromSystemBroadcast) { start.run() }
}
