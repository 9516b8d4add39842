/*
 * Turns a URL into a router screen that launches an ACTION_VIEW intent for it, so the router
 * starts whichever activity handles the link.
 */
package mobi.garlavel.forceupdate

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.os.IntentsMonitor
import javax.inject.Inject
import mobi.garlavel.main.menu.navigation.GarlaVelRouter
import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.android.support.SupportAppScreen

class ForceUpdateNavigator @Inject constructor(private val router: GarlaVelRouter) {
    fun navigateTo(url: String) {
        // A parse exception is reported as a soft failure, and the elvis return skips navigation
        // instead of crashing.
        val uri = try {
            Uri.parse(url)
        } catch (e: Throwable) {
            SoftAssert.fail(e)
            null
        } ?: return
        router.navigateTo(UrlScreenFactory.createScreen(uri))
    }

    internal object UrlScreenFactory {
        fun createScreen(uri: Uri): Screen = object : SupportAppScreen() {
            override fun getActivityIntent(context: Context?): Intent {
                // A new intent is built on each request and passed to IntentsMonitor.guardIntent
                // before it is handed back.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                IntentsMonitor.guardIntent(intent)
                return intent
            }
        }
    }
}
