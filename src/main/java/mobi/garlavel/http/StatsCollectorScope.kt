/*
 * Each subclass wraps one OkHttpStatsCollector and, on construction, attaches two trackers to it.
 * The first is the DWH tracker it is given. The second is a new answers tracker tagged with the
 * subclass's request type. The four subclasses differ only in that request type, so a collector's
 * answers events tell its kind of client.
 */
package mobi.garlavel.http

import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import mobi.garlavel.rest.logging.OkHttpStatsCollector
import mobi.garlavel.rest.logging.trackers.AnswersOkHttpStatsTracker
import mobi.garlavel.rest.logging.trackers.DwhOkHttpStatsTracker

/**
 * The stats collector of one kind of client, reporting to the analytics backend (DWH) and to the
 * answers events under the client's request type.
 */
sealed class StatsCollectorScope(
    dwhTracker: DwhOkHttpStatsTracker,
    connectivityMonitor: ConnectivityMonitor,
    val collector: OkHttpStatsCollector,
    requestType: AnswersOkHttpStatsTracker.RequestType
) {
    /**
     * Runs in the base constructor, so building any subclass is enough to attach both trackers.
     */
    init {
        collector.addTracker(dwhTracker)
        // A new answers tracker is made for each scope and checks connectivity through the given
        // monitor.
        collector.addTracker(AnswersOkHttpStatsTracker(requestType, connectivityMonitor))
    }

    /**
     * Each subclass passes its own request type: Api uses API, Content uses CONTENT, Glide uses
     * GLIDE and Side uses SIDE.
     */
    class Api(dwhTracker: DwhOkHttpStatsTracker, connectivityMonitor: ConnectivityMonitor, collector: OkHttpStatsCollector) :
        StatsCollectorScope(dwhTracker, connectivityMonitor, collector, AnswersOkHttpStatsTracker.RequestType.API)

    class Content(dwhTracker: DwhOkHttpStatsTracker, connectivityMonitor: ConnectivityMonitor, collector: OkHttpStatsCollector) :
        StatsCollectorScope(dwhTracker, connectivityMonitor, collector, AnswersOkHttpStatsTracker.RequestType.CONTENT)

    class Glide(dwhTracker: DwhOkHttpStatsTracker, connectivityMonitor: ConnectivityMonitor, collector: OkHttpStatsCollector) :
        StatsCollectorScope(dwhTracker, connectivityMonitor, collector, AnswersOkHttpStatsTracker.RequestType.GLIDE)

    class Side(dwhTracker: DwhOkHttpStatsTracker, connectivityMonitor: ConnectivityMonitor, collector: OkHttpStatsCollector) :
        StatsCollectorScope(dwhTracker, connectivityMonitor, collector, AnswersOkHttpStatsTracker.RequestType.SIDE)
}
