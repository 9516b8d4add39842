/*
 * Answers content-creation ban questions for a User by matching its bans against one shared
 * predicate.
 */
package mobi.garlavel.profile.utils

import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.UserBan

object UserBanUtils {
    private val contentCreationBanPredicate: (UserBan) -> Boolean =
        { it.isContentCreationBan }

    @JvmStatic
    fun isUserHasContentCreationBan(user: User): Boolean =
        user.bans.any(contentCreationBanPredicate)

    /**
     * Gives dateUntilSec of the first matching ban, or null when the user has no such ban.
     */
    @JvmStatic
    fun getContentCreationBanTime(user: User): Long? =
        user.bans.find(contentCreationBanPredicate)?.dateUntilSec
}
