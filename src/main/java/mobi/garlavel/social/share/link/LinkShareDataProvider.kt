/*
 * Builds share payloads for a link. Each network's create method turns shareData into
 * ShareLinkContent with that network's builder, and ShareUtils tags the URL or text with a
 * ShareDestination so each network gets its own link. Chat, WhatsApp status, Snapchat, Instagram
 * and Instagram Stories return null, so this provider gives them no content. Instances come from
 * the assisted Factory: LinkShareData is supplied at creation time, while the context is injected.
 */
package mobi.garlavel.social.share.link

import android.content.Context
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import mobi.garlavel.R
import mobi.garlavel.social.share.ShareContent
import mobi.garlavel.social.share.ShareDataProvider
import mobi.garlavel.social.share.ShareDestination
import mobi.garlavel.social.share.ShareLinkContent
import mobi.garlavel.social.share.ShareRefer
import mobi.garlavel.social.share.ShareUtils
import mobi.garlavel.social.share.link.payload.CompilationPayload

class LinkShareDataProvider @AssistedInject constructor(
    private val appContext: Context,
    @Assisted private val shareData: LinkShareData
) : ShareDataProvider() {

    override fun getShareRefer(): ShareRefer {
        val refer = ShareRefer()
        refer.shareType = "SHARE_ELEMENT_LINK"
        // compilationId is set only when the payload is a CompilationPayload; any other payload,
        // or none, leaves it null.
        refer.compilationId = (shareData.payload as? CompilationPayload)?.compilationId
        return refer
    }

    /**
     * Facebook and Messenger get only the tagged link, with no title or text.
     */
    override fun createFacebookContent(): ShareContent {
        return ShareLinkContent.FacebookShareLinkBuilder()
            .setLink(ShareUtils.makeShareLink(shareData.url, ShareDestination.FACEBOOK))
            .build()
    }

    override fun createFacebookMessengerContent(): ShareContent {
        return ShareLinkContent.FBMessengerShareLinkBuilder().setLink(ShareUtils.makeShareLink(shareData.url, ShareDestination.FBMSG)).build()
    }

    /**
     * SMS gets the app share text with no title, since a message has no subject.
     */
    override fun createSmsContent(): ShareContent {
        val text = ShareUtils.makeAppShareText(shareData, ShareDestination.SMS)
        return ShareLinkContent.TextShareBuilder()
            .setText(text)
            .build()
    }

    override fun createIntentSendContent(): ShareContent {
        val text = ShareUtils.makeAppShareText(shareData, ShareDestination.INTENT_SEND)
        return ShareLinkContent.IntentShareLinkBuilder()
            .setText(text)
            .setTitle(shareData.title)
            .build()
    }

    override fun createTwitterContent(): ShareContent {
        val builder = ShareLinkContent.TwitterShareLinkBuilder()
        // %n inserts the platform line separator, giving the tagged link on the first line and the
        // hashtag on the second.
        val shareText = String.format(
            "%s%n%s",
            ShareUtils.makeShareLink(shareData.url, ShareDestination.TWITTER),
            appContext.getString(R.string.sharing_hashtag)
        )
        builder.setText(shareText)
        // The cut text is the same full string, so the shortened form matches the full one.
        builder.setCutText(shareText)
        return builder.build()
    }

    override fun createChatContent(): ShareContent? = null
    override fun createOdnoklassnikiContent(): ShareContent {
        return ShareLinkContent.OdnoklassnikiShareLinkBuilder()
            .setText(ShareUtils.makeAppShareText(shareData, ShareDestination.ODNOKLASSNIKI))
            .setTitle(shareData.title)
            .build()
    }

    override fun createVkContent(): ShareContent {
        return ShareLinkContent.VkShareLinkBuilder()
            .setText(ShareUtils.makeAppShareText(shareData, ShareDestination.VK))
            .setTitle(shareData.title)
            .build()
    }

    override fun createEmailContent(): ShareContent {
        // The subject is a general email subject from ShareUtils rather than shareData.title, so
        // the title goes into the body instead.
        val subject = ShareUtils.getEmailShareSubject(appContext)
        // For title "Sale", the body reads "Sale", then the tagged link on the next line, a blank
        // line, and then the promo text.
        val text = String.format(
            "%s%n%s%n%n%s",
            shareData.title,
            ShareUtils.makeShareLink(shareData.url, ShareDestination.EMAIL),
            appContext.getString(R.string.sharing_email_promo_text)
        )
        return ShareLinkContent.EmailShareBuilder()
            .setTitle(subject)
            .setText(text)
            .build()
    }

    override fun createWhatsappContent(): ShareContent {
        return ShareLinkContent.WhatsappShareLinkBuilder()
            .setText(ShareUtils.makeAppShareText(shareData, ShareDestination.WHATSAPP))
            .setTitle(shareData.title)
            .build()
    }

    override fun createLinkedInContent(): ShareContent {
        // LinkedIn has no dedicated builder and uses the plain ShareLinkBuilder with text and
        // title.
        return ShareLinkContent.ShareLinkBuilder()
            .setText(ShareUtils.makeAppShareText(shareData, ShareDestination.LINKED_IN))
            .setTitle(shareData.title)
            .build()
    }

    override fun createWhatsappStatusContent(): ShareContent? = null

    override fun createSnapchatContent(): ShareContent? = null

    override fun createInstagramContent(): ShareContent? = null

    override fun createInstaStoriesContent(): ShareContent? = null

    /**
     * Dagger generates this factory so callers can pass LinkShareData at runtime while appContext
     * is still injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(data: LinkShareData): LinkShareDataProvider
    }
}
