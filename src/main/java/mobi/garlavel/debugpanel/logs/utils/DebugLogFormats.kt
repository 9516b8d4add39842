/*
 * Formats logs as text for the logs screen and the shared text, through one shared instance.
 */
package mobi.garlavel.debugpanel.logs.utils

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog

/**
 * How the logs screen and the shared text show a log: "V".."A" for the priority, the time with
 * milliseconds.
 */
class DebugLogFormats private constructor() {

    /**
     * SimpleDateFormat is not thread-safe, so each use goes through formatTime, which locks on it;
     * times print in the device's default time zone.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    /**
     * A priority outside VERBOSE..ASSERT prints as its number, so 9 gives "9".
     */
    fun formatPriority(priority: Int): String = when (priority) {
        Log.VERBOSE -> "V"
        Log.DEBUG -> "D"
        Log.INFO -> "I"
        Log.WARN -> "W"
        Log.ERROR -> "E"
        Log.ASSERT -> "A"
        else -> priority.toString()
    }

    fun formatTag(tag: String, priority: Int): String = "${formatPriority(priority)}/$tag"

    fun formatTime(timestamp: Long): String = synchronized(timeFormat) { timeFormat.format(Date(timestamp)) }

    /**
     * A null tag prints as empty, so a warning without a tag reads "W/: message" after the time.
     */
    fun formatLog(log: DebugLog): String =
        "${formatTime(log.timestamp)} ${formatTag(log.tag.orEmpty(), log.priority)}: ${log.message}"

    companion object {
        val instance = DebugLogFormats()
    }
}
