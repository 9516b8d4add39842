package mobi.garlavel.messenger2

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.messenger2.backend.ChatType

/**
 * The chats built on the app's own chat server (the "chats without sendbird" feature).
 */
class NewChatCriterion @Inject constructor(
    private val featuresHelper: GarlaVelAppFeaturesHelper
) {

    val isNewChatsEnabled: Boolean
        get() = featuresHelper.newChats.isEnabled

    val isMenuChatsEnabled: Boolean
        get() = isNewChatsEnabled

    val isNewChatNotificationsEnabled: Boolean
        get() = isNewChatsEnabled

    /**
     * Files (images, gifs, videos) can be sent to direct and group chats, not to open ones.
     */
    fun isFileMessagesEnabled(chatType: ChatType): Boolean = isNewChatsEnabled && chatType != ChatType.OPEN
}
