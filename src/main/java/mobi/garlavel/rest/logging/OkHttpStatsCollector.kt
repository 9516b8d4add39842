/*
 * Measures each call of an OkHttp client through its event callbacks and reports one HttpStat per
 * call to the registered trackers. callStart opens a CallTimes entry keyed by the Call in a
 * concurrent map. Each later event updates that entry only while it is still there, and callEnd or
 * callFailed removes it, so each call is reported at most once and its entry goes away when the
 * call ends. All times come from SystemClock.elapsedRealtime, in milliseconds.
 */
package mobi.garlavel.rest.logging

import android.os.SystemClock
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Protocol
import okhttp3.Response

/**
 * Times each call of one OkHttp client (resolve, connect, write, headers, body) and hands the
 * finished stat to every tracker. One collector serves all calls of its client at once.
 */
class OkHttpStatsCollector @Inject constructor(
    @Features appSettingsManagerFacade: AppSettingsManagerFacade,
    private val connectivityMonitor: ConnectivityMonitor,
    appFeaturesHelper: GarlaVelAppFeaturesHelper
) : EventListenerEx() {

    /**
     * This is a single-method interface, so a tracker can be a lambda.
     */
    fun interface Tracker {
        fun track(stat: HttpStat)
    }

    /**
     * One finished call. Times are in milliseconds; 0 for a phase the call did not go through.
     * systemErrorCode names the exception a failed call ended with, empty otherwise.
     */
    class HttpStat(
        val resolveTime: Long,
        val connectTime: Long,
        val writeTime: Long,
        val headersTime: Long,
        val bodyTime: Long,
        val totalTime: Long,
        val timeToFirstByte: Long,
        val fromCache: Boolean,
        val urlDomain: String,
        val urlPath: String,
        val httpVersion: Protocol?,
        val contentType: String,
        val contentLength: Long,
        val statusCode: Int,
        val systemErrorCode: String,
        val errorText: String,
        val networkType: String,
        val cellularType: String,
        val httpMethod: String
    )

    /**
     * Holds the mutable timings of one call in progress. Each phase keeps its start stamp and its
     * measured length, and later events overwrite earlier values.
     */
    private class CallTimes(val start: Long) {
        var resolveStart = 0L
        var resolveTime = 0L
        var connectStart = 0L
        var connectTime = 0L
        var writeStart = 0L
        var writeTime = 0L
        var headersStart = 0L
        var headersTime = 0L
        var bodyStart = 0L
        var bodyTime = 0L
        var timeToFirstByte = 0L
        var fromCache = false
        var protocol: Protocol? = null
        var contentType = ""
        var contentLength = 0L
        var statusCode = 0
    }

    /**
     * The list is copy-on-write, so report can walk the trackers while addTracker runs on another
     * thread. addIfAbsent keeps one registration per tracker.
     */
    private val trackers = CopyOnWriteArrayList<Tracker>()
    private val calls = ConcurrentHashMap<Call, CallTimes>()

    fun addTracker(tracker: Tracker) {
        trackers.addIfAbsent(tracker)
    }

    override fun callStart(call: Call) {
        calls[call] = CallTimes(now())
    }

    override fun dnsStart(call: Call, domainName: String) {
        calls[call]?.resolveStart = now()
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        // A pooled connection skips the DNS and connect events, so resolveTime and connectTime
        // stay 0 for that call.
        calls[call]?.let { it.resolveTime = now() - it.resolveStart }
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        calls[call]?.connectStart = now()
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        calls[call]?.let {
            it.connectTime = now() - it.connectStart
            it.protocol = protocol
        }
    }

    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        // A failed attempt still records its connect time. If another route is tried, the next
        // connectStart resets the stamp, so the last attempt's time is kept.
        calls[call]?.let { it.connectTime = now() - it.connectStart }
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        // This covers reused connections, where connectEnd never runs; responseHeadersEnd later
        // overwrites it with the response protocol.
        calls[call]?.protocol = connection.protocol()
    }

    override fun requestHeadersStart(call: Call) {
        calls[call]?.writeStart = now()
    }

    override fun requestHeadersEnd(call: Call, request: okhttp3.Request) {
        calls[call]?.let { it.writeTime = now() - it.writeStart }
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        // This overwrites the headers-only value. With a body, writeTime runs from headers start
        // to body end: headers starting at 100 and the body done at 140 gives 40.
        calls[call]?.let { it.writeTime = now() - it.writeStart }
    }

    override fun responseHeadersStart(call: Call) {
        calls[call]?.let {
            val time = now()
            it.headersStart = time
            // Measured from callStart: a call started at 1000 whose headers begin at 1350 has
            // timeToFirstByte 350. A later response within the same call overwrites it.
            it.timeToFirstByte = time - it.start
        }
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        calls[call]?.let {
            it.headersTime = now() - it.headersStart
            it.statusCode = response.code
            it.protocol = response.protocol
            it.contentType = response.header("Content-Type").orEmpty()
            // A missing or non-numeric Content-Length becomes 0, which responseBodyEnd then
            // replaces with the bytes read.
            it.contentLength = response.header("Content-Length")?.toLongOrNull() ?: 0L
        }
    }

    override fun responseBodyStart(call: Call) {
        calls[call]?.bodyStart = now()
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        calls[call]?.let {
            it.bodyTime = now() - it.bodyStart
            // This applies only when no usable header length was seen: a chunked response of 2048
            // bytes reports 2048.
            if (it.contentLength <= 0L) {
                it.contentLength = byteCount
            }
        }
    }

    override fun responseCache(call: Call, isCacheResponse: Boolean) {
        // This is ignored once the call has ended, or if callStart never ran for it.
        calls[call]?.fromCache = isCacheResponse
    }

    override fun callEnd(call: Call) {
        // remove returns the entry only once, so a call is reported once even if both end events
        // arrive.
        calls.remove(call)?.let { report(call, it, null) }
    }

    override fun callFailed(call: Call, ioe: IOException) {
        calls.remove(call)?.let { report(call, it, ioe) }
    }

    private fun report(call: Call, times: CallTimes, error: IOException?) {
        // The entry has already been removed by the caller; only building the stat is skipped.
        if (trackers.isEmpty()) return
        val url = call.request().url
        val stat = HttpStat(
            resolveTime = times.resolveTime,
            connectTime = times.connectTime,
            writeTime = times.writeTime,
            headersTime = times.headersTime,
            bodyTime = times.bodyTime,
            totalTime = now() - times.start,
            timeToFirstByte = times.timeToFirstByte,
            fromCache = times.fromCache,
            urlDomain = url.host,
            urlPath = url.encodedPath,
            httpVersion = times.protocol,
            contentType = times.contentType,
            contentLength = times.contentLength,
            statusCode = times.statusCode,
            systemErrorCode = error?.javaClass?.simpleName.orEmpty(),
            errorText = error?.message.orEmpty(),
            networkType = connectivityMonitor.networkConnectionType,
            cellularType = connectivityMonitor.networkName,
            httpMethod = call.request().method
        )
        trackers.forEach { it.track(stat) }
    }

    /**
     * This clock is monotonic since boot, so the times are unaffected by wall-clock changes.
     */
    private fun now(): Long = SystemClock.elapsedRealtime()
}
