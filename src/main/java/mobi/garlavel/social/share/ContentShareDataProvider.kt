/*
 * Builds the share payload for one content item, one method per destination. Each method picks a
 * ShareLinkContent or ShareImageContent builder, fills it with a link, picture or text taken from
 * the item, stamps it with content.type and builds it. Link-based destinations pass their own
 * ShareDestination value to makeShareLink, so each gets a link of its own. Image destinations use
 * ContentUtils.getShareUrl instead. The item and tracking provider are bound per instance through
 * the assisted Factory, and getShareRefer turns them into a record of what was shared and from
 * which category.
 */
package mobi.garlavel.social.share

import android.content.Context
import android.text.TextUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import mobi.garlavel.R
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.ShareDestination.EMAIL
import mobi.garlavel.social.share.ShareDestination.FACEBOOK
import mobi.garlavel.social.share.ShareDestination.FBMSG
import mobi.garlavel.social.share.ShareDestination.INTENT_SEND
import mobi.garlavel.social.share.ShareDestination.LINKED_IN
import mobi.garlavel.social.share.ShareDestination.ODNOKLASSNIKI
import mobi.garlavel.social.share.ShareDestination.SNAPCHAT
import mobi.garlavel.social.share.ShareDestination.TWITTER
import mobi.garlavel.social.share.ShareDestination.VK
import mobi.garlavel.social.share.ShareDestination.WHATSAPP
import mobi.garlavel.social.share.ShareDestination.WHATSAPP_STATUS
import mobi.garlavel.social.share.ShareUtils.getContentCaptionText
import mobi.garlavel.social.share.ShareUtils.getEmailShareSubject
import mobi.garlavel.social.share.ShareUtils.makeDefaultSharingText
import mobi.garlavel.social.share.ShareUtils.makeShareLink
import mobi.garlavel.social.share.ShareUtils.makeShareTitle
import mobi.garlavel.social.share.sms.impl.DefaultSmsContentShareTextDecorator
import mobi.garlavel.util.ContentUtils

/**
 * Methods read only the constructor values and keep no state of their own, so every call builds a
 * fresh payload and calls may come in any order or repeat.
 */
class ContentShareDataProvider @AssistedInject constructor(
    private val context: Context,
    @Assisted
    private val content: GarlaVel,
    @Assisted
    private val trackingValueProvider: TrackingValueProvider,
    private val smsContentShareTextDecorator: DefaultSmsContentShareTextDecorator
) : ShareDataProvider() {

    /**
     * Chat uses the item's raw link and proportional thumbnail rather than a destination link from
     * makeShareLink or the share URL used by the image destinations.
     */
    override fun createChatContent(): ShareContent =
        ShareLinkContent.ChatShareLinkBuilder()
            .setPicture(content.thumb.proportional_url)
            .setLink(content.link)
            .setType(content.type)
            .build()

    override fun createEmailContent(): ShareContent =
        ShareLinkContent.EmailShareBuilder()
            .setTitle(getEmailShareSubject(context))
            .setPicture(content.url)
            .setText(
                String.format(
                    "%s%n%s%n%n%s",
                    makeShareTitle(context, content),
                    makeShareLink(content, EMAIL),
                    context.getString(R.string.sharing_email_promo_text)
                )
            )
            .setType(content.type)
            .build()

    override fun createFacebookMessengerContent(): ShareContent =
        ShareLinkContent.FBMessengerShareLinkBuilder()
            .setLink(makeShareLink(content, FBMSG))
            .setType(content.type)
            .build()

    override fun createFacebookContent(): ShareContent =
        ShareLinkContent.FacebookShareLinkBuilder()
            .setLink(makeShareLink(content, FACEBOOK))
            .setType(content.type)
            .build()

    /**
     * Stories and the regular Instagram feed get identical payloads from the same builder; only
     * the method the caller picks differs.
     */
    override fun createInstaStoriesContent(): ShareContent =
        ShareImageContent.InstagramShareImageBuilder()
            .setPicture(ContentUtils.getShareUrl(content))
            .setType(content.type)
            .build()

    override fun createInstagramContent(): ShareContent =
        ShareImageContent.InstagramShareImageBuilder()
            .setPicture(ContentUtils.getShareUrl(content))
            .setType(content.type)
            .build()

    override fun createLinkedInContent(): ShareContent =
        ShareLinkContent.ShareLinkBuilder()
            .setText(makeDefaultSharingText(context, content, LINKED_IN))
            .setType(content.type)
            .build()

    override fun getShareRefer(): ShareRefer =
        ShareRefer().apply {
            shareType = "SHARE_ELEMENT_CONTENT"
            contentId = content.id
            // The item derives its feed source from the tracking category, while the V2 field
            // stores the category as returned; getCategory is called once for each field.
            contentFeedSource = content.getFeedSource(trackingValueProvider.getCategory())
            contentFeedSourceV2 = trackingValueProvider.getCategory()
        }

    override fun createOdnoklassnikiContent(): ShareContent =
        ShareLinkContent.OdnoklassnikiShareLinkBuilder()
            .setText(makeDefaultSharingText(context, content, ODNOKLASSNIKI))
            .setType(content.type)
            .build()

    /**
     * SMS text comes entirely from the injected decorator, not from the ShareUtils helpers the
     * other destinations use.
     */
    override fun createSmsContent(): ShareContent =
        ShareLinkContent.TextShareBuilder()
            .setText(smsContentShareTextDecorator.getText(content))
            .setType(content.type)
            .build()

    override fun createIntentSendContent(): ShareContent {
        val builder = ShareLinkContent.IntentShareLinkBuilder()
        val shareTitle = makeShareTitle(context, content)
        val shareLink = makeShareLink(content, INTENT_SEND)
        builder.setTitle(shareTitle)
        // For example, title "Funny cat" and link L give the text "Funny cat - L", and the title
        // is also set on its own.
        builder.setText("$shareTitle - $shareLink")
        return builder.setType(content.type).build()
    }

    /**
     * The same link is set both as the text and as the link property.
     */
    override fun createSnapchatContent(): ShareContent? {
        val link = makeShareLink(content, SNAPCHAT)
        return ShareLinkContent.SnapchatShareLinkBuilder()
            .setPicture(ContentUtils.getShareUrl(content))
            .setText(link)
            .apply { this.link = link }
            .setType(content.type)
            .build()
    }

    override fun createTwitterContent(): ShareContent {
        val builder = ShareLinkContent.TwitterShareLinkBuilder()
        // -1 stands for unknown size; only gif content whose gif object is non-null replaces it
        // with gif.bytes.
        var pictureSize = (-1).toLong()
        if (content.isGifContent) {
            val gif = content.gif
            if (gif != null) {
                pictureSize = gif.bytes
            }
        }
        // The picture is attached only for non-video, non-gif content of unknown size or under 3 MB
        val isContentBiggerThan3Mb = pictureSize != -1L && pictureSize >= 3145728L
        if (!content.isVideoContent &&
            !isContentBiggerThan3Mb &&
            !content.isGifContent
        ) {
            builder.setPicture(content.url)
            // Only non-gif content reaches this branch, so pictureSize is still -1 here.
            builder.setPictureBytes(pictureSize)
        }
        val textCaption = getContentCaptionText(content)
        val link = makeShareLink(content, TWITTER)
        val hashtag = context.getString(R.string.sharing_hashtag)
        // A non-empty caption takes priority over tags: the text is caption, link and hashtag on
        // three lines, and the cut text is the same without the caption.
        if (!TextUtils.isEmpty(textCaption)) {
            return builder.setText(String.format("%s%n%s%n%s", textCaption, link, hashtag))
                .setCutText(String.format("%s%n%s", link, hashtag))
                .build()
        }
        var tags: String? = null
        // Null or empty tags leave tags null, so the text below falls back to the cut text alone.
        if (content.tags != null && content.tags.isNotEmpty()) {
            val tagsBuilder = StringBuilder()
            var tagIdx = 0
            // Takes at most the first three tags, each written as '#' plus the tag plus a trailing
            // space; tags [a, b, c, d] give "#a #b #c ".
            while (tagIdx < 3 && tagIdx < content.tags.size) {
                tagsBuilder.append('#').append(content.tags[tagIdx]).append(' ')
                tagIdx++
            }
            tags = tagsBuilder.toString()
        }
        val cutText = String.format("%s%n%s", link, hashtag)
        // With tags, the text puts them on a line above the link and hashtag; the cut text always
        // keeps just link and hashtag.
        val text = if (TextUtils.isEmpty(tags)) cutText else String.format("%s%n%s%n%s", tags, link, hashtag)
        builder.setText(text)
        builder.setCutText(cutText)
        builder.setType(content.type)
        return builder.build()
    }

    override fun createVkContent(): ShareContent =
        ShareLinkContent.VkShareLinkBuilder()
            .setText(makeDefaultSharingText(context, content, VK))
            .setType(content.type)
            .build()

    override fun createWhatsappContent(): ShareContent =
        ShareLinkContent.WhatsappShareLinkBuilder()
            .setText(makeDefaultSharingText(context, content, WHATSAPP))
            .setType(content.type)
            .build()

    /**
     * The status payload carries both the share URL as content and the default text built for
     * WHATSAPP_STATUS.
     */
    override fun createWhatsappStatusContent(): ShareContent =
        ShareImageContent.WhatsappStatusShareLinkBuilder()
            .setContent(ContentUtils.getShareUrl(content))
            .setText(makeDefaultSharingText(context, content, WHATSAPP_STATUS))
            .setType(content.type)
            .build()

    /**
     * Dagger generates this factory: callers pass the item and tracking provider for each
     * instance, while the context and SMS decorator are injected from the graph.
     */
    @AssistedFactory
    interface Factory {

        fun create(
            content: GarlaVel,
            trackingValueProvider: TrackingValueProvider
        ): ContentShareDataProvider
    }
}
