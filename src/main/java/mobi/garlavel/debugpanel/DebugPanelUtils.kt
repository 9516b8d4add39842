package mobi.garlavel.debugpanel

import android.content.Context
import android.content.Intent
import kotlin.system.exitProcess
import mobi.garlavel.analytics.inner.InnerEventsParams

object DebugPanelUtils {

    /**
     * Restarts the app: starts its launch activity in a new task and ends this process, so that
     * everything read at start-up is read again.
     */
    @JvmStatic
    fun triggerRebirth(context: Context) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        if (launchIntent != null) {
            context.startActivity(Intent.makeRestartActivityTask(launchIntent.component))
        }
        exitProcess(0)
    }

    /** Every analytics event name the app tracks (the names of InnerEventsParams.EventNames), sorted. */
    @JvmStatic
    fun getAllEvents(): Array<String> =
        InnerEventsParams.EventNames::class.java.fields
            .filter { it.type == String::class.java }
            .map { it.get(null) as String }
            .distinct()
            .sorted()
            .toTypedArray()
}
