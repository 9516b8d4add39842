package mobi.garlavel.social.share.sms

import mobi.garlavel.rest.content.GarlaVel

/**
 * The title an SMS share of a content starts with.
 */
interface SmsContentShareTitleDecorator {

    fun getTitle(content: GarlaVel): String
}
