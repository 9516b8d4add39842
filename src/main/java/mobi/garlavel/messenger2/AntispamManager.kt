package mobi.garlavel.messenger2

import android.net.Uri
import javax.inject.Inject
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.util.deeplink.DeepLinkingProcessor
import mobi.garlavel.di.scope.ActivityScope

/**
 * Keeps spam links out of open chats: while the antispam is on, a link in an open chat's message
 * is shown only when it is one of the app's own deep links; others are replaced by [HIDDEN_LINK].
 */
@ActivityScope
class AntispamManager @Inject constructor(
    private val deepLinkingProcessor: DeepLinkingProcessor,
    private val criterion: AntispamCriterion
) {

    fun getSafeTextForChat(chatType: ChatType, text: String?): String {
        val messageText = text.orEmpty()
        if (chatType != ChatType.OPEN || !criterion.isAntispamEnabled) {
            return messageText
        }
        return LINK_REGEX.replace(messageText) { match ->
            if (deepLinkingProcessor.isDeeplink(Uri.parse(match.value))) match.value else HIDDEN_LINK
        }
    }

    private companion object {
        val LINK_REGEX = Regex("""(?i)\b(?:https?://|www\.)\S+""")
        const val HIDDEN_LINK = "[link]"
    }
}
