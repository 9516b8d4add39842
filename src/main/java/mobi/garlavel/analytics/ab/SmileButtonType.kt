/*
 * The smile button variants a value can select: default, awesome or heart.
 */
package mobi.garlavel.analytics.ab

enum class SmileButtonType {
    DEFAULT,
    AWESOME,
    HEART
}
