package mobi.garlavel.analytics.time

/**
 * A clock that can be replaced in tests.
 */
interface TimeProvider {

    fun elapsedRealtime(): Long
}
