/*
 * Starts the ban flow for a piece of content by sending an intent for the ban-reason screen
 * through the navigation proxy, with the content and a creator's id in the extras.
 */
package mobi.garlavel.social.share.actions.ban

import android.content.Intent
import co.`milavia`.bricks.utils.bundle.createBundle
import mobi.garlavel.app.Navigator
import mobi.garlavel.arch.model.Manager
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.rest.content.GarlaVel
import javax.inject.Inject

class BanContentManager @Inject constructor(private val navigationProxy: NavigationControllerProxy) : Manager {

    fun ban(content: GarlaVel) {
        val source = content.source
        // When the content has a source, the id comes from the source's creator. Otherwise it
        // comes from the content's own creator.
        val userId = (if (source != null) source.creator else content.creator).id
        val intent = Navigator.navigateToNonMenuFragment("BanReasonFragment").apply {
            putExtras(
                createBundle {
                    set("BanFragment.GARLAVEL_USER_ID", userId)
                    set("BanFragment.GARLAVEL_CONTENT", content)
                }
            )
        }
        navigationProxy.processStartIntent(intent)
    }
}
