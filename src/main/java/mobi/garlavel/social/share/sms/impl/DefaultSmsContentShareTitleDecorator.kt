package mobi.garlavel.social.share.sms.impl

import android.content.Context
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.ShareUtils
import mobi.garlavel.social.share.sms.SmsContentShareTitleDecorator

/**
 * The usual SMS title of a content: its own title, or the generic subject for a picture or a video.
 */
class DefaultSmsContentShareTitleDecorator(private val context: Context) : SmsContentShareTitleDecorator {

    override fun getTitle(content: GarlaVel): String = ShareUtils.makeShareTitle(context, content)
}
