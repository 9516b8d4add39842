/*
 * Lists the startup intervals that each get their own stopwatch in TimeToStartController.
 */
package mobi.garlavel.analytics.time

enum class TimeGapType {
    FULL,
    MODULES,
    INSTALLATION,
    BACKEND,
    SPLASH,
    GDPR,
    GVL,
    GEO_IP,
    BACKEND_PRIVACY,
    BACKEND_GEO_IP,
    BACKEND_SETTINGS,
}
