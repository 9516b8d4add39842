package mobi.garlavel.notifications.decorators.intent.content.fillers

import android.content.Intent
import android.os.Parcelable
import javax.inject.Inject
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.notifications.NotificationParams

/**
 * Boost pushes ("130") are about one of the user's own posts: it opens on its own, or the user's
 * profile when the push names no post.
 */
class BoostMemeIntentFiller @Inject constructor() : ContentIntentFiller {

    override fun fillIntent(notificationIntent: Intent, notificationId: Int, params: NotificationParams) {
        notificationIntent.action = System.currentTimeMillis().toString()
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val contentId = params.contentId
        if (contentId.isNullOrEmpty()) {
            notificationIntent.putExtra("intent.start_fragment", MainMenuItem.MY_PROFILE)
        } else {
            // tells activity this is non standart fragment usage
            notificationIntent.putExtra("intent.nonmenu.fragment", true)
            notificationIntent.putExtra("intent.type", "intent.type.content")
            notificationIntent.putExtra("intent.payload", MonoGalleryIntentInfo(contentId, SOURCE_PUSH) as Parcelable)
        }
    }

    private companion object {
        const val SOURCE_PUSH = 0
    }
}
