package mobi.garlavel.analytics

object AnalyticsSendingParams {

    /**
     * Seconds events are collected before a batch is sent, when the backend gives no interval.
     */
    const val DEFAULT_MAX_PACK_ACCUMULATING_TIME_SEC = 30
}
