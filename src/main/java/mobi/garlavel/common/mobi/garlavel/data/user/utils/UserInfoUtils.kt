/*
 * Copies a locally stored UserInfo into a new REST User model, field by field, so code that
 * expects the network type can use cached profile data. Nested objects are built fresh: both
 * avatar URLs and the background color go into a new UserPhoto, and the smile total goes into a
 * new UserStat.
 */
package mobi.garlavel.common.mobi.garlavel.data.user.utils

import mobi.garlavel.model.UserInfo
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.UserPhoto
import mobi.garlavel.rest.content.UserStat
import mobi.garlavel.util.DateUtils

object UserInfoUtils {

    fun covertTo(userInfo: UserInfo): User {
        val user = User()
        user.id = userInfo.uid
        user.nick = userInfo.nick
        with(
            UserPhoto().apply {
                thumb.medium_url = userInfo.avatarUrl
                thumb.small_url = userInfo.smallAvatarUrl
                bg_color = userInfo.bgColor
            }
        ) { user.photo = this }
        user.cover_url = userInfo.coverUrl
        user.email = userInfo.email
        user.about = userInfo.about
        user.is_banned = userInfo.isBanned
        user.is_deleted = userInfo.isDeleted
        user.is_verified = userInfo.isVerified
        user.phone = userInfo.phone
        user.messenger_active = userInfo.isMessengerActive
        user.messenger_token = userInfo.messengerToken
        user.is_blocked_in_messenger = userInfo.isBlockedInMessenger
        user.is_moderator = userInfo.isModerator
        user.is_garlavel_team_member = userInfo.isGarlaVelTeamMember
        user.have_unnotified_bans = userInfo.haveUnnotifiedBans
        user.have_unnotified_strikes = userInfo.haveUnnotifiedStrikes
        // A timestamp of -1 yields a null birth date, and any other value is turned into a
        // date-only string by DateUtils.formatDateOnly.
        user.birth_date = if (userInfo.birthDayTimestamp != -1L) DateUtils.formatDateOnly(userInfo.birthDayTimestamp) else null
        user.sex = userInfo.sex
        user.needAccountSetup = userInfo.needAccountSetup
        // Only total_smiles is copied into the new stats, and the other counters keep whatever
        // UserStat starts with.
        user.num = UserStat().also {
            it.total_smiles = userInfo.totalSmiles
        }
        user.setSubscriptionsCount(userInfo.subscriptionsCount)
        user.hometown = userInfo.hometown
        user.location = userInfo.location
        return user
    }
}
