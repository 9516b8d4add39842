/*
 * Opens the collective menu screen. When a content id is given, it is added as an intent extra so
 * the screen receives which entry was tapped.
 */
package mobi.garlavel.gallery.items.elements.collective.base

import android.app.Activity
import javax.inject.Inject
import mobi.garlavel.app.Navigator
import mobi.garlavel.main.menu.MainMenuItem

class BaseElementCollectiveInteractions @Inject constructor(
    private val activity: Activity
) {

    fun goToCollective(contentId: String?) {
        val intent = Navigator.navigateToMenu(activity, MainMenuItem.COLLECTIVE)

        // With a null id the screen still opens, only without the extra.
        contentId?.let {
            intent.putExtra(
                "mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID",
                it
            )
        }

        activity.startActivity(intent)
    }
}
