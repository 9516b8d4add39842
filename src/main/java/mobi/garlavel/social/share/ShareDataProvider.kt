package mobi.garlavel.social.share

import androidx.annotation.CallSuper
import mobi.garlavel.social.share.actions.ContentAction

abstract class ShareDataProvider {

    protected abstract fun getChatShareData(): ShareContent?

    protected abstract fun getEmailShareData(): ShareContent

    protected abstract fun getFacebookMessengerShareData(): ShareContent

    protected abstract fun getFacebookShareData(): ShareContent

    protected abstract fun getInstagramStoriesShareData(): ShareContent?

    protected abstract fun getInstagramShareData(): ShareContent?

    protected abstract fun getLinkedInShareData(): ShareContent?

    protected abstract val shareRefer: ShareRefer

    protected abstract fun getOdnoklassnikiShareData(): ShareContent?

    protected abstract fun getSmsShareData(): ShareContent

    protected abstract fun getIntentShareData(): ShareContent

    protected abstract fun getSnapchatShareData(): ShareContent?

    protected abstract fun getTwitterShareData(): ShareContent

    protected abstract fun getVkShareData(): ShareContent?

    protected abstract fun getWhatsAppShareData(): ShareContent

    protected abstract fun getWhatsAppStatusShareData(): ShareContent?

    @CallSuper
    open fun getShareData(action: ContentAction): ShareContent? {
        // Getters with a nullable type can return null to skip that network, so no share takes
        // place. Actions not listed here, such as MAKE_A_MEME, always return null.
        val data: ShareContent? = when (action) {
            ContentAction.INTENT_SEND -> getIntentShareData()
            ContentAction.FACEBOOK -> getFacebookShareData()
            ContentAction.TWITTER -> getTwitterShareData()
            ContentAction.FACEBOOK_MESSENGER -> getFacebookMessengerShareData()
            ContentAction.WHATSAPP -> getWhatsAppShareData()
            ContentAction.WHATSAPP_STATUS -> getWhatsAppStatusShareData()
            ContentAction.INSTAGRAM -> getInstagramShareData()
            ContentAction.INSTA_STORIES -> getInstagramStoriesShareData()
            ContentAction.VK -> getVkShareData()
            ContentAction.ODNOKLASSNIKI -> getOdnoklassnikiShareData()
            ContentAction.SNAPCHAT -> getSnapchatShareData()
            ContentAction.LINKED_IN -> getLinkedInShareData()
            ContentAction.SMS -> getSmsShareData()
            ContentAction.EMAIL -> getEmailShareData()
            ContentAction.CHAT -> getChatShareData()
            else -> null
        }
        // A null result is returned as it is, with no refer to attach.
        if (data != null) {
            data.shareRefer = shareRefer
        }
        return data
    }

}
