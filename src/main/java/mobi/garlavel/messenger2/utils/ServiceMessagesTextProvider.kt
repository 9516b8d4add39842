/*
 * Builds the localized text for service messages from a numeric message type, the nicks involved,
 * the subject user's id and a list of channel changes. The entry point dispatches on the type to
 * format strings or to private builders. Invite text compares the user id with the session uid.
 * Unknown types yield an empty string.
 */
package mobi.garlavel.messenger2.utils

import android.content.Context
import mobi.garlavel.R
import mobi.garlavel.messenger2.models.MessageType
import mobi.garlavel.messenger2.models.ServiceMessageChange
import mobi.garlavel.social.auth.AuthSessionManager

object ServiceMessagesTextProvider {

    /**
     * The parameters after the type are optional, and which ones are used depends on the type: 3
     * uses the id and both nicks, 4 and 6 use only userNick, and 5 uses only changes.
     */
    fun provideServiceMessageText(@MessageType messageType: Int,
                                  context: Context,
                                  userNick: String? = null,
                                  invitersNick: String? = null,
                                  userId: String? = null,
                                  changes: List<ServiceMessageChange>? = null): String =

            when (messageType) {
                3 -> buildInviteText(context, userId
                        ?: "", userNick, invitersNick)

                4 ->
                    String.format(context.getString(R.string.messenger_admin_message_leave),
                            userNick ?: "")

                6 ->
                    String.format(context.getString(R.string.messenger_admin_message_kicked),
                            userNick ?: "")

                5 -> buildChannelChangedText(context, changes)

                else -> ""
            }

    private fun buildChannelChangedText(context: Context,
                                        changes: List<ServiceMessageChange>?): String {

        // A null, empty or multi-entry list falls back to the generic channel-changed text, and
        // only a single change gets a specific message.
        return if (changes.isNullOrEmpty() || changes.size > 1) {
            context.getString(R.string.messenger_admin_message_channel_changed)
        } else {
            // Keys are checked in the order description, cover, title, so a single change with any
            // other key also gives the generic text.
            when {
                changes.hasChangeWithKey("description") ->
                    context.getString(R.string.messenger_admin_message_channel_desc_changed)

                changes.hasChangeWithKey("cover") ->
                    context.getString(R.string.messenger_admin_message_channel_cover_was_changed)

                changes.hasChangeWithKey("title") ->
                    context.getString(R.string.messenger_admin_message_channel_title_changed)

                else -> context.getString(R.string.messenger_admin_message_channel_changed)
            }
        }
    }

    private fun List<ServiceMessageChange>.hasChangeWithKey(key: String): Boolean {
        return any { it.key == key }
    }

    private fun buildInviteText(context: Context,
                                userId: String,
                                userNick: String?,
                                invitersNick: String?): String {

        // Reads the current session on every call to decide whether the invite concerns the
        // signed-in user.
        val isCurrentUser = userId == AuthSessionManager.getSession().uid

        // Equal nicks mean the user added themselves. For the current user, "ann" invited by "ann"
        // gives the joined text, while a different inviter gives the invited-you text with the
        // inviter's nick.
        return when {
            isCurrentUser && userNick == invitersNick ->
                context.getString(R.string.messenger_open_chat_you_joined)

            isCurrentUser && userNick != invitersNick ->
                String.format(context.getString(R.string.messenger_admin_message_invite_you),
                        invitersNick)

            !isCurrentUser && userNick == invitersNick ->
                String.format(context.getString(R.string.messenger_admin_message_invite),
                        userNick ?: "")

            !isCurrentUser && userNick != invitersNick ->
                String.format(
                        context.getString(R.string.messenger_admin_message_invite_somebody_android),
                        userNick, invitersNick)

            else -> ""
        }
    }
}
