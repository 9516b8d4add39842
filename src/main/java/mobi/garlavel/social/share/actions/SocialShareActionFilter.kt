package mobi.garlavel.social.share.actions

import android.content.Context
import com.dmitriy.tarasov.android.intents.IntentUtils
import javax.inject.Inject
import mobi.garlavel.social.share.NativeSharingCriterion
import mobi.garlavel.social.share.actions.whatsapp.WhatsappSharingCriterion

/**
 * Which sharing destinations the sheet offers: a destination that shares through its own app needs
 * that app installed, the ones that share the file itself need a content that can be shared as a
 * file, and Snapchat a content it can take (no GIF, no YouTube). The system share (INTENT_SEND)
 * stands among the destinations only while native sharing is on; otherwise it is an app action.
 */
class SocialShareActionFilter @Inject constructor(
    private val context: Context,
    private val whatsappSharingCriterion: WhatsappSharingCriterion,
    private val nativeSharingCriterion: NativeSharingCriterion
) {

    fun filter(action: ContentAction, canBeSharedAsFile: Boolean, canBeSharedInSnapChat: Boolean): Boolean =
        when (action) {
            ContentAction.FACEBOOK -> isInstalled(FACEBOOK_PACKAGE)
            ContentAction.FACEBOOK_MESSENGER -> isInstalled(FACEBOOK_MESSENGER_PACKAGE)
            ContentAction.TWITTER -> isInstalled(TWITTER_PACKAGE)
            ContentAction.WHATSAPP -> whatsappSharingCriterion.isWhatsappSharingEnabled()
            ContentAction.WHATSAPP_STATUS -> canBeSharedAsFile && whatsappSharingCriterion.isWhatsappStatusSharingEnabled()
            ContentAction.INSTAGRAM, ContentAction.INSTA_STORIES -> canBeSharedAsFile && isInstalled(INSTAGRAM_PACKAGE)
            ContentAction.SNAPCHAT -> canBeSharedInSnapChat && isInstalled(SNAPCHAT_PACKAGE)
            ContentAction.VK -> isInstalled(VK_PACKAGE)
            ContentAction.ODNOKLASSNIKI -> isInstalled(ODNOKLASSNIKI_PACKAGE)
            ContentAction.LINKED_IN -> isInstalled(LINKED_IN_PACKAGE)
            ContentAction.INTENT_SEND -> nativeSharingCriterion.isNativeSharingEnabled()
            else -> true
        }

    private fun isInstalled(packageName: String) = IntentUtils.isAppAvailable(context, packageName)

    private companion object {
        const val FACEBOOK_PACKAGE = "com.facebook.katana"
        const val FACEBOOK_MESSENGER_PACKAGE = "com.facebook.orca"
        const val TWITTER_PACKAGE = "com.twitter.android"
        const val INSTAGRAM_PACKAGE = "com.instagram.android"
        const val SNAPCHAT_PACKAGE = "com.snapchat.android"
        const val VK_PACKAGE = "com.vkontakte.android"
        const val ODNOKLASSNIKI_PACKAGE = "ru.ok.android"
        const val LINKED_IN_PACKAGE = "com.linkedin.android"
    }
}
