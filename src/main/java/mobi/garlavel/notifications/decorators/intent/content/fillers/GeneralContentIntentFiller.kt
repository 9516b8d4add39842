package mobi.garlavel.notifications.decorators.intent.content.fillers

import android.content.Intent
import android.os.Parcelable
import javax.inject.Inject
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.fullscreen.entity.putFullscreenNotificationParams

/**
 * Content pushes (featured and the like): the pushed content opens on its own, a push without
 * content opens the featured feed. The params travel along for the fullscreen screens.
 */
class GeneralContentIntentFiller @Inject constructor() : ContentIntentFiller {

    override fun fillIntent(notificationIntent: Intent, notificationId: Int, params: NotificationParams) {
        // A unique action per call stops an older PendingIntent from being matched and reused.
        notificationIntent.action = System.currentTimeMillis().toString()
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val contentId = params.contentId
        if (contentId.isNullOrEmpty()) {
            notificationIntent.putExtra("intent.start_fragment", MainMenuItem.FEATURED)
        } else {
            // tells activity this is non standart fragment usage
            notificationIntent.putExtra("intent.nonmenu.fragment", true)
            notificationIntent.putExtra("intent.type", "intent.type.content")
            notificationIntent.putExtra("intent.payload", MonoGalleryIntentInfo(contentId, SOURCE_PUSH) as Parcelable)
        }
        notificationIntent.putFullscreenNotificationParams(params)
    }

    private companion object {
        const val SOURCE_PUSH = 0
    }
}
