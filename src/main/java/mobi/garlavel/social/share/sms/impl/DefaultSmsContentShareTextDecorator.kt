package mobi.garlavel.social.share.sms.impl

import javax.inject.Inject
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.ShareDestination
import mobi.garlavel.social.share.ShareUtils
import mobi.garlavel.social.share.sms.SmsContentShareTitleDecorator

/**
 * The SMS text of a content: the decorator's title, then the link with the SMS share code.
 */
class DefaultSmsContentShareTextDecorator @Inject constructor(
    private val titleDecorator: SmsContentShareTitleDecorator
) {

    fun getText(content: GarlaVel): String =
        "${titleDecorator.getTitle(content)} - ${ShareUtils.makeShareLink(content, ShareDestination.SMS)}"
}
