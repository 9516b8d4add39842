/*
 * Chat limits: members per chat, 100 by default, plus invite and share limits of 10 and 5.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class NewChatsParams : GarlaVelTypedAppSetting(FeatureName.CHATS_WITHOUT_SENDBIRD) {
    val maxMembers by parameter(name = "max_members", defaultValue = 100L)
    val userInviteLimit by parameter(name = "user_invite_limit", defaultValue = 10L)
    val userShareLimit by parameter(name = "user_share_limit", defaultValue = 5L)
}
