package mobi.garlavel.orm.model

/**
 * A tag the user used lately, and when.
 */
data class RecentTag(
    val tag: String,
    val usedAt: Long
)
