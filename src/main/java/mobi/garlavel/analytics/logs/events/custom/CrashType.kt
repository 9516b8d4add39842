package mobi.garlavel.analytics.logs.events.custom

/**
 * What ended the process: an uncaught JVM exception, an ANR, or a native crash.
 */
enum class CrashType {
    Java,
    ANR,
    Native
}
