/*
 * Makes a processed-report notification open the user's own profile on its news section. Neither
 * the id nor the params change the result.
 */
package mobi.garlavel.notifications.decorators.intent.content.fillers

import android.content.Intent
import javax.inject.Inject
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.notifications.NotificationParams

class ReportProcessedIntentFiller @Inject constructor() : ContentIntentFiller {

    override fun fillIntent(notificationIntent: Intent, notificationId: Int, params: NotificationParams) {
        openOwnProfileNews(notificationIntent)
    }

    /**
     * This uses the same action and flags pattern as the map fillers. It pairs MY_PROFILE as the
     * start fragment with the extra asking that profile screen to open news.
     */
    private fun openOwnProfileNews(notificationIntent: Intent) {
        notificationIntent.action = System.currentTimeMillis().toString()
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        notificationIntent.putExtra("profile.OwnProfileFragment.isNeedToOpenNews", true)
        notificationIntent.putExtra("intent.start_fragment", MainMenuItem.MY_PROFILE)
    }
}
