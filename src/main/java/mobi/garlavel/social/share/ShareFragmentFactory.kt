/*
 * Chooses the fragment that performs a share for a given ContentAction. Most actions map to
 * exactly one fragment. For Facebook, SMS and WhatsApp, the runtime type of the ShareContent picks
 * between a link, image or plain variant. A null action, or one without a branch such as
 * MAKE_A_MEME, gives null.
 */
package mobi.garlavel.social.share

import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.messenger2.ui.sharing.ShareToChatFragment
import mobi.garlavel.social.share.actions.ContentAction
import mobi.garlavel.social.share.actions.snapchat.SnapchatShareFragment
import mobi.garlavel.social.share.common.IntentShareFragment
import mobi.garlavel.social.share.email.EmailShareFragment
import mobi.garlavel.social.share.facebook.FacebookMessengerShareFragment
import mobi.garlavel.social.share.facebook.FacebookShareFragment
import mobi.garlavel.social.share.facebook.FacebookShareImageFragment
import mobi.garlavel.social.share.instagram.InstagramShareFragment
import mobi.garlavel.social.share.instagram.InstagramStoriesShareFragment
import mobi.garlavel.social.share.linkedin.LinkedInShareFragment
import mobi.garlavel.social.share.odnoklassniki.OdnoklassnikiShareFragment
import mobi.garlavel.social.share.sms.MMSShareFragment
import mobi.garlavel.social.share.sms.SmsShareFragment
import mobi.garlavel.social.share.twitter.TwitterShareFragment
import mobi.garlavel.social.share.vk.VkShareFragment
import mobi.garlavel.social.share.whatsapp.WhatsappShareImageFragment
import mobi.garlavel.social.share.whatsapp.WhatsappShareLinkFragment

@ActivityScope
class ShareFragmentFactory @Inject constructor() {

    fun createFragment(shareItem: ContentAction?, shareContent: ShareContent?): ShareFragment<*>? {
        return when (shareItem) {
            // Any content that is not a ShareLinkContent, including null, goes to the image
            // fragment.
            ContentAction.FACEBOOK -> if (shareContent is ShareLinkContent) FacebookShareFragment() else FacebookShareImageFragment()
            ContentAction.FACEBOOK_MESSENGER -> FacebookMessengerShareFragment()
            ContentAction.TWITTER -> TwitterShareFragment()
            ContentAction.EMAIL -> EmailShareFragment()
            // Only image content goes to MMS; any other content, including null, goes to SMS.
            ContentAction.SMS -> if (shareContent is ShareImageContent) MMSShareFragment() else SmsShareFragment()
            ContentAction.INSTAGRAM -> InstagramShareFragment()
            ContentAction.INSTA_STORIES -> InstagramStoriesShareFragment()
            // Link content gets the link fragment; everything else, including null, gets the image
            // fragment.
            ContentAction.WHATSAPP -> if (shareContent is ShareLinkContent) WhatsappShareLinkFragment() else WhatsappShareImageFragment()
            // WhatsApp Status always uses the image fragment, whatever the content type.
            ContentAction.WHATSAPP_STATUS -> WhatsappShareImageFragment()
            ContentAction.VK -> VkShareFragment()
            ContentAction.ODNOKLASSNIKI -> OdnoklassnikiShareFragment()
            ContentAction.LINKED_IN -> LinkedInShareFragment()
            ContentAction.INTENT_SEND -> IntentShareFragment()
            ContentAction.SNAPCHAT -> SnapchatShareFragment()
            // CHAT is served by the messenger's ShareToChatFragment rather than by a fragment from
            // this package.
            ContentAction.CHAT -> ShareToChatFragment()
            else -> null
        }
    }
}
