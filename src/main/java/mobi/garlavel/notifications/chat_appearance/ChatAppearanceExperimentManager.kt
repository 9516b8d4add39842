package mobi.garlavel.notifications.chat_appearance

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.notifications.NotificationParams

@Singleton
class ChatAppearanceExperimentManager @Inject constructor() {

    /**
     * The chat appearance is shown only for a push that carries its data.
     */
    fun isNeedShowPushChatAppearance(notificationParams: NotificationParams): Boolean =
        notificationParams.chatAppearanceData != null
}
