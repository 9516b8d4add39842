package mobi.garlavel.challenges.impl.common.adapter

/**
 * The parts of a countdown, each already formatted for its timer field.
 */
internal data class TimeValues(
    val days: String,
    val hours: String,
    val minutes: String,
    val seconds: String
)
