/*
 * Turns a ContentAction into the ShareContent to send, through one abstract factory method per
 * supported action that subclasses implement. getShareData dispatches on the action and stamps the
 * result with the subclass's ShareRefer, which ShareController later reads for analytics.
 */
package mobi.garlavel.social.share

import androidx.annotation.CallSuper
import mobi.garlavel.social.share.actions.ContentAction

abstract class ShareDataProvider {

    /**
     * Creators typed ShareContent? may return null to mark the action as unsupported for the item,
     * while the non-null ones always produce content.
     */
    protected abstract fun createChatContent(): ShareContent?

    protected abstract fun createEmailContent(): ShareContent

    protected abstract fun createFacebookMessengerContent(): ShareContent

    protected abstract fun createFacebookContent(): ShareContent

    protected abstract fun createInstaStoriesContent(): ShareContent?

    protected abstract fun createInstagramContent(): ShareContent?

    protected abstract fun createLinkedInContent(): ShareContent?

    protected abstract fun getShareRefer(): ShareRefer

    protected abstract fun createOdnoklassnikiContent(): ShareContent?

    protected abstract fun createSmsContent(): ShareContent

    protected abstract fun createIntentSendContent(): ShareContent

    protected abstract fun createSnapchatContent(): ShareContent?

    protected abstract fun createTwitterContent(): ShareContent

    protected abstract fun createVkContent(): ShareContent?

    protected abstract fun createWhatsappContent(): ShareContent

    protected abstract fun createWhatsappStatusContent(): ShareContent?

    @CallSuper
    open fun getShareData(action: ContentAction): ShareContent? {
        // Overrides must call super because of CallSuper. Actions without a branch here, such as
        // MAKE_A_MEME, yield null.
        val data: ShareContent? = when (action) {
            ContentAction.INTENT_SEND -> createIntentSendContent()
            ContentAction.FACEBOOK -> createFacebookContent()
            ContentAction.TWITTER -> createTwitterContent()
            ContentAction.FACEBOOK_MESSENGER -> createFacebookMessengerContent()
            ContentAction.WHATSAPP -> createWhatsappContent()
            ContentAction.WHATSAPP_STATUS -> createWhatsappStatusContent()
            ContentAction.INSTAGRAM -> createInstagramContent()
            ContentAction.INSTA_STORIES -> createInstaStoriesContent()
            ContentAction.VK -> createVkContent()
            ContentAction.ODNOKLASSNIKI -> createOdnoklassnikiContent()
            ContentAction.SNAPCHAT -> createSnapchatContent()
            ContentAction.LINKED_IN -> createLinkedInContent()
            ContentAction.SMS -> createSmsContent()
            ContentAction.EMAIL -> createEmailContent()
            ContentAction.CHAT -> createChatContent()
            else -> null
        }
        // The refer is attached only to non-null content, so a null result carries no refer and
        // ShareController skips the share.
        if (data != null) {
            data.shareRefer = getShareRefer()
        }
        return data
    }

}
