/*
 * Each create method returns the share payload for one destination. Null marks the Instagram,
 * Instagram Stories, Snapchat and WhatsApp Status destinations, which this provider does not fill.
 * The Factory creates an instance for each content, comment and feed source, and getShareRefer
 * describes the share for tracking.
 */
package mobi.garlavel.social.share

import android.content.Context
import android.net.Uri
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import mobi.garlavel.R
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.ShareDestination.EMAIL
import mobi.garlavel.social.share.ShareDestination.FACEBOOK
import mobi.garlavel.social.share.ShareDestination.FBMSG
import mobi.garlavel.social.share.ShareDestination.INTENT_SEND
import mobi.garlavel.social.share.ShareDestination.LINKED_IN
import mobi.garlavel.social.share.ShareDestination.ODNOKLASSNIKI
import mobi.garlavel.social.share.ShareDestination.SMS
import mobi.garlavel.social.share.ShareDestination.TWITTER
import mobi.garlavel.social.share.ShareDestination.VK
import mobi.garlavel.social.share.ShareDestination.WHATSAPP
import mobi.garlavel.social.share.ShareUtils.getEmailShareSubject
import mobi.garlavel.social.share.ShareUtils.makeShareLink

/**
 * Builds the share payload of a comment per destination: the comment's text with a link that opens
 * the content at that comment (the "c" parameter, and "rc" with the root of a reply). Destinations
 * that share a picture or a file take no comment.
 */
class CommentShareDataProvider @AssistedInject constructor(
    private val context: Context,
    @Assisted
    private val garlaVel: GarlaVel,
    @Assisted
    private val comment: Comment,
    @Assisted
    private val feedSource: String?
) : ShareDataProvider() {

    /**
     * The link is built only when first needed and is then reused for every destination of this
     * provider.
     */
    private val commentLink: String by lazy { commentLink(garlaVel, comment) }

    /**
     * Chat content alone uses the bare commentLink. Every other destination that carries a link
     * passes it through makeShareLink together with its own ShareDestination.
     */
    private fun link(destination: ShareDestination): String = makeShareLink(commentLink, destination)

    /**
     * For comment text "nice" this gives "nice - " followed by the link. A null text leaves " - "
     * and the link.
     */
    private fun text(destination: ShareDestination): String = "${comment.text.orEmpty()} - ${link(destination)}"

    /**
     * Chat gets the content's thumbnail and the unmodified link, but not the comment text.
     */
    override fun createChatContent(): ShareContent =
        ShareLinkContent.ChatShareLinkBuilder()
            .setPicture(garlaVel.thumb.proportional_url)
            .setLink(commentLink)
            .setType(garlaVel.type)
            .build()

    /**
     * The layout is the comment text, a line break, the link, a blank line, then the promo text.
     * %n is the platform's line separator.
     */
    override fun createEmailContent(): ShareContent =
        ShareLinkContent.EmailShareBuilder()
            .setTitle(getEmailShareSubject(context))
            .setText(
                String.format(
                    "%s%n%s%n%n%s",
                    comment.text.orEmpty(),
                    link(EMAIL),
                    context.getString(R.string.sharing_email_promo_text)
                )
            )
            .setType(garlaVel.type)
            .build()

    /**
     * Messenger and Facebook receive only the link, with no comment text.
     */
    override fun createFacebookMessengerContent(): ShareContent =
        ShareLinkContent.FBMessengerShareLinkBuilder()
            .setLink(link(FBMSG))
            .setType(garlaVel.type)
            .build()

    override fun createFacebookContent(): ShareContent =
        ShareLinkContent.FacebookShareLinkBuilder()
            .setLink(link(FACEBOOK))
            .setType(garlaVel.type)
            .build()

    /**
     * Null means this destination gets no payload from this provider.
     */
    override fun createInstaStoriesContent(): ShareContent? = null

    override fun createInstagramContent(): ShareContent? = null

    override fun createLinkedInContent(): ShareContent =
        ShareLinkContent.ShareLinkBuilder()
            .setText(text(LINKED_IN))
            .setType(garlaVel.type)
            .build()

    override fun getShareRefer(): ShareRefer =
        ShareCommentRefer().apply {
            // Both feed-source fields receive the same feedSource, which may be null.
            shareType = "SHARE_ELEMENT_COMMENT"
            contentId = garlaVel.id
            contentFeedSource = feedSource
            contentFeedSourceV2 = feedSource
            commentId = comment.id
            commentIsReply = comment.is_reply
            createdAt = comment.date.toString()
            replyTo = comment.parent_comm_id
            state = comment.state
        }

    override fun createOdnoklassnikiContent(): ShareContent =
        ShareLinkContent.OdnoklassnikiShareLinkBuilder()
            .setText(text(ODNOKLASSNIKI))
            .setType(garlaVel.type)
            .build()

    override fun createSmsContent(): ShareContent =
        ShareLinkContent.TextShareBuilder()
            .setText(text(SMS))
            .setType(garlaVel.type)
            .build()

    override fun createIntentSendContent(): ShareContent =
        ShareLinkContent.IntentShareLinkBuilder()
            .setTitle(getEmailShareSubject(context))
            .setText(text(INTENT_SEND))
            .setType(garlaVel.type)
            .build()

    override fun createSnapchatContent(): ShareContent? = null

    /**
     * setText carries the full message. setCutText is a shorter variant that holds just the link
     * and the hashtag, without the comment text.
     */
    override fun createTwitterContent(): ShareContent {
        val link = link(TWITTER)
        val hashtag = context.getString(R.string.sharing_hashtag)
        return ShareLinkContent.TwitterShareLinkBuilder()
            .setText(String.format("%s%n%s%n%s", comment.text.orEmpty(), link, hashtag))
            .setCutText(String.format("%s%n%s", link, hashtag))
            .setType(garlaVel.type)
            .build()
    }

    override fun createVkContent(): ShareContent =
        ShareLinkContent.VkShareLinkBuilder()
            .setText(text(VK))
            .setType(garlaVel.type)
            .build()

    override fun createWhatsappContent(): ShareContent =
        ShareLinkContent.WhatsappShareLinkBuilder()
            .setText(text(WHATSAPP))
            .setType(garlaVel.type)
            .build()

    override fun createWhatsappStatusContent(): ShareContent? = null

    /**
     * The content, the comment and the feed it was shared from are supplied per call; Context
     * comes from the dependency graph.
     */
    @AssistedFactory
    interface Factory {

        /**
         * The caller passes the content, the comment and the feed source; everything else is
         * injected.
         */
        fun create(garlaVel: GarlaVel, comment: Comment, feedSource: String?): CommentShareDataProvider
    }

    companion object {
        /**
         * For a reply with id 5 and root 3, a content link with no query becomes that link plus
         * "?c=5&rc=3".
         */
        private const val PARAM_COMMENT_ID = "c"
        /**
         * rc is added only when the comment is a reply and root_comm_id is not null or empty. Any
         * other comment gets only c.
         */
        private const val PARAM_ROOT_COMMENT_ID = "rc"

        /**
         * The link that opens [garlaVel] at [comment].
         */
        fun commentLink(garlaVel: GarlaVel, comment: Comment): String =
            Uri.parse(garlaVel.link).buildUpon()
                .appendQueryParameter(PARAM_COMMENT_ID, comment.id)
                .apply { if (comment.is_reply && !comment.root_comm_id.isNullOrEmpty()) appendQueryParameter(PARAM_ROOT_COMMENT_ID, comment.root_comm_id) }
                .build()
                .toString()
    }
}
