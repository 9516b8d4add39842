/*
 * Picks the share subject for SMS content from string resources: the picture subject when
 * ContentUtils treats the content as an image, and the video subject for everything else.
 */
package mobi.garlavel.social.share.sms.impl

import android.content.Context
import mobi.garlavel.R
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.sms.SmsContentShareTitleDecorator
import mobi.garlavel.util.ContentUtils

class CustomSmsContentShareTitleDecorator(private val context: Context) :
    SmsContentShareTitleDecorator {
    override fun getTitle(content: GarlaVel): String =
        context.getString(
            if (ContentUtils.isImage(content))
                R.string.sharing_subject_picture
            else
                R.string.sharing_subject_video
        )
}
