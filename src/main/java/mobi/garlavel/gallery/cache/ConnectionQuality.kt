/*
 * How well content downloads arrive; UNKNOWN until the first report.
 */
package mobi.garlavel.gallery.cache

enum class ConnectionQuality {
    UNKNOWN,
    NORMAL,
    POOR
}
