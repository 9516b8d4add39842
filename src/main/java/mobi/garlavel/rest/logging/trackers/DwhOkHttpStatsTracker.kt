/*
 * Converts each HttpStat into an HttpResponseEvent and hands it to the inner events tracker. Every
 * stat field is passed on as it is, except the protocol, which is turned into a text label first.
 */
package mobi.garlavel.rest.logging.trackers

import javax.inject.Inject

import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.analytics.inner.json.HttpResponseEvent
import mobi.garlavel.rest.logging.OkHttpStatsCollector
import mobi.garlavel.rest.logging.OkHttpStatsCollector.HttpStat

import okhttp3.Protocol

class DwhOkHttpStatsTracker @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) :
        OkHttpStatsCollector.Tracker {

    private fun convertToStatEvent(stat: HttpStat): HttpResponseEvent {
        val httpStatEvent = HttpResponseEvent()
        // The arguments are positional, so their order must match the parameter order of
        // setProperties.
        httpStatEvent.setProperties(
            stat.resolveTime, stat.connectTime,
            stat.writeTime, stat.headersTime,
            stat.bodyTime, stat.totalTime,
            stat.fromCache, stat.urlDomain,
            stat.urlPath, statHttpVersion(stat.httpVersion),
            stat.contentType, stat.contentLength,
            stat.statusCode, stat.systemErrorCode,
            stat.errorText, stat.networkType,
            stat.cellularType, stat.httpMethod
        )

        return httpStatEvent
    }

    private fun statHttpVersion(protocol: Protocol?) =
            when (protocol) {
                null -> ""
                Protocol.HTTP_1_0 -> STAT_HTTP_1_0
                Protocol.HTTP_1_1 -> STAT_HTTP_1_1
                Protocol.HTTP_2 -> STAT_HTTP_2_0
                else -> protocol.toString()
            }

    override fun track(stat: HttpStat) {
        innerEventsTracker.trackHttpResponseReceived(convertToStatEvent(stat))
    }

    private companion object {
        const val STAT_HTTP_1_0 = "HTTP 1.0"
        const val STAT_HTTP_1_1 = "HTTP 1.1"
        const val STAT_HTTP_2_0 = "HTTP 2.0"
    }
}
