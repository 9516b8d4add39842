package mobi.garlavel.studio.publish.utils

/**
 * The scheduled publish time travels to the publish services as a long extra, in seconds; a post
 * without a schedule carries Long.MIN_VALUE, which an absent extra also reads as.
 */
object PublishDateTimeUtils {

    private const val NO_DATE_TIME = Long.MIN_VALUE

    @JvmStatic
    fun convertDateTimeForIntent(dateTimeSec: Long?): Long =
        dateTimeSec ?: NO_DATE_TIME

    @JvmStatic
    fun convertDateTimeFromIntent(dateTimeSec: Long): Long? =
        dateTimeSec.takeIf { it != NO_DATE_TIME }
}
