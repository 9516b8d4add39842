package mobi.garlavel.gallery.collective.ab

/**
 * How long the collective feed stays hidden: not at all, for a session, a day or a week.
 */
enum class HideCollectiveType {
    NONE,
    SESSION,
    DAY,
    WEEK
}
