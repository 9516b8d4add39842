package mobi.garlavel.analytics.logs.events

import android.util.Log
import org.json.JSONObject

/**
 * How many threads the process has, and how many of them (and what share, in percent) were trimmed.
 */
class ThreadsStatsLogEvent(threadsCount: Int, trimmedCount: Int, trimPercent: Double) : LogEvent() {
    init {
        setMessage(Log.INFO, "Threads stats")
        addCustom(
            JSONObject()
                .put("threads_count", threadsCount)
                .put("trimmed_count", trimmedCount)
                .put("trim_percent", trimPercent)
                .toString()
        )
    }
}
