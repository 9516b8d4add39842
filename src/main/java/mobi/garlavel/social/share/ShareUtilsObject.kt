package mobi.garlavel.social.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import mobi.garlavel.R
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.ContentAction
import mobi.garlavel.social.share.link.LinkShareData
import mobi.garlavel.util.provideShareSubjectRes

/**
 * Builds the links and texts that go out with a share, and starts the share screen.
 */
object ShareUtils {

    private const val SHARE_PARAM = "s"

    /**
     * The link with the destination's code in its "s" parameter, which the app reads back when
     * the link is opened. A null or empty url gives "".
     */
    @JvmStatic
    fun makeShareLink(url: String?, destination: ShareDestination): String {
        if (url.isNullOrEmpty()) {
            return ""
        }
        return Uri.parse(url).buildUpon()
            .appendQueryParameter(SHARE_PARAM, destination.destination)
            .build()
            .toString()
    }

    @JvmStatic
    fun makeShareLink(content: GarlaVel, destination: ShareDestination): String =
        makeShareLink(content.link, destination)

    /**
     * The link's title followed by the link itself.
     */
    @JvmStatic
    fun makeAppShareText(data: LinkShareData, destination: ShareDestination): String =
        "${data.title} - ${makeShareLink(data.url, destination)}"

    @JvmStatic
    fun getEmailShareSubject(context: Context): String = context.getString(R.string.sharing_subject)

    /**
     * The content's own title, or the generic subject for a picture or a video.
     */
    @JvmStatic
    fun makeShareTitle(context: Context, content: GarlaVel): String =
        content.title?.takeIf { it.isNotEmpty() } ?: context.getString(provideShareSubjectRes(content))

    @JvmStatic
    fun getContentCaptionText(content: GarlaVel): String? = content.title

    @JvmStatic
    fun makeDefaultSharingText(context: Context, content: GarlaVel, destination: ShareDestination): String =
        "${makeShareTitle(context, content)} - ${makeShareLink(content, destination)}"

    /**
     * The share type sent to the server and the analytics: the code of the destination the action
     * shares to, or the action's own name for the others.
     */
    @JvmStatic
    fun shareItemToGarlavelShareType(action: ContentAction): String = when (action) {
        ContentAction.FACEBOOK -> ShareDestination.FACEBOOK.destination
        ContentAction.FACEBOOK_MESSENGER -> ShareDestination.FBMSG.destination
        ContentAction.TWITTER -> ShareDestination.TWITTER.destination
        ContentAction.WHATSAPP -> ShareDestination.WHATSAPP.destination
        ContentAction.WHATSAPP_STATUS -> ShareDestination.WHATSAPP_STATUS.destination
        ContentAction.VK -> ShareDestination.VK.destination
        ContentAction.ODNOKLASSNIKI -> ShareDestination.ODNOKLASSNIKI.destination
        ContentAction.SNAPCHAT -> ShareDestination.SNAPCHAT.destination
        ContentAction.LINKED_IN -> ShareDestination.LINKED_IN.destination
        ContentAction.SMS -> ShareDestination.SMS.destination
        ContentAction.EMAIL -> ShareDestination.EMAIL.destination
        ContentAction.INTENT_SEND -> ShareDestination.INTENT_SEND.destination
        ContentAction.COPY -> ShareDestination.COPY_LINK.destination
        else -> action.name.lowercase()
    }

    /**
     * Opens the share screen for [action]; its result (RESULT_OK with the action and the content)
     * comes back to the caller under [requestCode].
     */
    @JvmStatic
    @JvmOverloads
    fun share(activity: Activity, action: ContentAction, content: ShareContent, requestCode: Int, shareData: Bundle? = null) {
        activity.startActivityForResult(createShareIntent(activity, action, content, shareData), requestCode)
    }

    @JvmStatic
    @JvmOverloads
    fun share(fragment: Fragment, action: ContentAction, content: ShareContent, requestCode: Int, shareData: Bundle? = null) {
        fragment.startActivityForResult(createShareIntent(fragment.requireContext(), action, content, shareData), requestCode)
    }

    private fun createShareIntent(context: Context, action: ContentAction, content: ShareContent, shareData: Bundle?): Intent =
        // Named, not referenced: the share screen pulls in every share fragment, which these
        // helpers do not need.
        Intent().setClassName(context, "mobi.garlavel.social.share.ShareActivity")
            .putExtra(SharingResultProxy.INTENT_SHARE_TYPE, action)
            .putExtra(SharingResultProxy.INTENT_SHARE_CONTENT, content)
            .apply { if (shareData != null) putExtra(SharingResultProxy.INTENT_SHARE_DATA, shareData) }
}
