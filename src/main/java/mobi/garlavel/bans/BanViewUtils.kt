package mobi.garlavel.bans

import android.content.Context
import java.util.concurrent.TimeUnit
import mobi.garlavel.R
import mobi.garlavel.bans.user.BanInfo
import mobi.garlavel.bans.user.StrikeInfo
import mobi.garlavel.util.GarlaVelUtils

/**
 * Texts of the ban and strike popups.
 */
object BanViewUtils {

    /**
     * A format string with one %s, filled by the caller with the ban's reason message.
     */
    @JvmStatic
    fun getReasonPrefixForBan(context: Context, ban: BanInfo): String = context.getString(
        when {
            ban is StrikeInfo -> R.string.ban_popup_reason_strike
            ban.banType == BanType.COMMENT -> R.string.ban_popup_reason_comment
            ban.banType == BanType.CONTENT -> R.string.ban_popup_reason_content
            else -> R.string.ban_popup_reason_other
        }
    )

    /**
     * What the ban forbids and until when; a ban without an end date is permanent.
     */
    @JvmStatic
    fun getConditionTextForBan(context: Context, ban: BanInfo): String {
        val what = ban.typeMessage ?: ""
        return if (ban.dateUntil > 0) {
            context.getString(R.string.ban_popup_condition_until, what, dateText(ban.dateUntil))
        } else {
            context.getString(R.string.ban_popup_condition_permanent, what)
        }
    }

    /**
     * How many strikes the user has and how long the strike keeps them from posting.
     */
    @JvmStatic
    fun getConditionTextForStrike(context: Context, strike: StrikeInfo, strikesCount: Int): String {
        val count = context.resources.getQuantityString(R.plurals.ban_popup_strikes_count, strikesCount, strikesCount)
        return if (strike.dateUntil > 0) {
            context.getString(R.string.ban_popup_strike_condition_until, count, dateText(strike.dateUntil))
        } else {
            context.getString(R.string.ban_popup_strike_condition, count)
        }
    }

    private fun dateText(seconds: Long): String =
        GarlaVelUtils.getDayAndShortMonthString(TimeUnit.SECONDS.toMillis(seconds))
}
