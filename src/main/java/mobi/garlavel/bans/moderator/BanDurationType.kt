/*
 * Lists the two ban durations a moderator can choose. Each one carries a string resource, and
 * toString returns that text through the application instance.
 */
package mobi.garlavel.bans.moderator

import androidx.annotation.StringRes
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelApplication

enum class BanDurationType(@StringRes val resourceId: Int) {

    SHORT_TERM(R.string.ban_duration_short_term),
    LONG_TERM(R.string.ban_duration_long_term);

    override fun toString(): String = GarlaVelApplication.instance.getString(resourceId)
}
