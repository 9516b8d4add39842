/*
 * Turns technical happenings (load times, ad data problems, render process loss, saved state
 * sizes, invite errors) into LogEvents, each with an Android log level, a fixed message and a JSON
 * payload, and hands them to LogsManager. Every event goes through collect with the same three
 * flags. ThreadsStatsLogEvent arrives already built and skips the event helper.
 */
package mobi.garlavel.analytics.logs

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.logs.events.LogEvent
import mobi.garlavel.analytics.logs.events.ThreadsStatsLogEvent
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the technical log events of the app and hands them to LogsManager, which stamps and
 * sends them in packs.
 */
@Singleton
class LogsFacade @Inject constructor(private val logsManager: LogsManager) {

    fun trackThreadsStats(event: ThreadsStatsLogEvent) {
        collect(event)
    }

    /**
     * Both load-time events use the same time_ms key, in milliseconds, and differ only by message.
     */
    fun appOpenOnStartLoadTime(timeMillis: Long) {
        collect(event(Log.INFO, "App open on start load time", JSONObject().put("time_ms", timeMillis)))
    }

    fun interstitialOnStartLoadTime(timeMillis: Long) {
        collect(event(Log.INFO, "Interstitial on start load time", JSONObject().put("time_ms", timeMillis)))
    }

    /**
     * A null ad class or placement leaves that key out, because org.json's put with a null value
     * removes the key instead of writing null.
     */
    fun unsupportedPrecision(originalPrecision: String, adClassName: String?, placement: String?) {
        collect(
            event(
                Log.WARN, "Unsupported revenue precision", JSONObject()
                    .put("precision", originalPrecision)
                    .put("ad_class", adClassName)
                    .put("placement", placement)
            )
        )
    }

    fun incorrectBiddingToken(token: String) {
        collect(event(Log.WARN, "Incorrect bidding token", JSONObject().put("token", token)))
    }

    /**
     * Either argument may be null; a null tier or xml simply drops that key from the payload.
     */
    fun incorrectVastVideoXml(tierName: String?, xml: String?) {
        collect(event(Log.WARN, "Incorrect VAST video xml", JSONObject().put("tier", tierName).put("xml", xml)))
    }

    /**
     * Logged at ERROR whether or not isCrash is true; the flag only goes into the payload.
     */
    fun trackRenderProcessGoneEvent(isCrash: Boolean) {
        collect(event(Log.ERROR, "Render process gone", JSONObject().put("is_crash", isCrash)))
    }

    fun saveInstanceStateEvent(
        activityName: String,
        activityStats: List<Int>,
        fragmentNames: List<String>?,
        fragmentStats: List<Int>
    ) {
        // A null fragmentNames drops the "fragments" key, while both stats lists are always
        // written as arrays, empty if the lists are empty.
        collect(
            event(
                Log.INFO, "Save instance state", JSONObject()
                    .put("activity", activityName)
                    .put("activity_stats", JSONArray(activityStats))
                    .put("fragments", fragmentNames?.let { JSONArray(it) })
                    .put("fragment_stats", JSONArray(fragmentStats))
            )
        )
    }

    fun trackWrongRevenue(networkName: String) {
        collect(event(Log.WARN, "Wrong revenue", JSONObject().put("network", networkName)))
    }

    fun trackAppsflyerGetInviteError(errorMessage: String?) {
        collect(event(Log.ERROR, "AppsFlyer get invite error", JSONObject().put("error", errorMessage)))
    }

    /**
     * The payload is stored in its string form, so later changes to the JSONObject do not reach
     * the event.
     */
    private fun event(level: Int, message: String, custom: JSONObject) = LogEvent().apply {
        setMessage(level, message)
        addCustom(custom.toString())
    }

    private fun collect(event: LogEvent) {
        // The single delivery path for all facade events; changing these flags changes delivery
        // for every method above.
        logsManager.collectEvent(event, withDelay = true, immediately = false, async = true)
    }
}
