/*
 * Lists startup timeline stages, each paired with a lowercase name string held in timeLineName.
 */
package mobi.garlavel.analytics.time

enum class TimeLine(val timeLineName: String) {
    SHOWING_SPLASH("showing_splash"),
    STARTUPS("startups"),
    COLD_START("cold_start"),
    WARM_START("warm_start"),
    HOT_START("hot_start"),
    INTERSTITIAL_AT_START("interstitial_at_start")
}
