/*
 * Maps a main menu item, or the extra on an auth activity's intent, to an AuthReason string. On an
 * unsupported item or a missing extra, each function calls Assert.fail and then returns
 * AuthReason.UNKNOWN if that call comes back.
 */
package mobi.garlavel.social.auth.anlytics

import android.content.Intent
import co.`milavia`.bricks.Assert
import mobi.garlavel.main.menu.MainMenuItem

object AuthReasonUtils {
    /**
     * A null menuItem also falls into the else branch.
     */
    fun getReasonForMenuItem(menuItem: MainMenuItem?): String = when (menuItem) {
        MainMenuItem.MY_PROFILE -> AuthReason.PROFILE
        MainMenuItem.CHAT -> AuthReason.OPEN_CHAT
        MainMenuItem.MAP -> AuthReason.MAP
        MainMenuItem.SUBSCRIPTIONS -> AuthReason.SUBS
        MainMenuItem.COLLECTIVE -> AuthReason.COLLECTIVE
        else -> {
            Assert.fail("unsupported menu item = ${menuItem?.name}")
            AuthReason.UNKNOWN
        }
    }

    fun getReasonFromIntent(intent: Intent): String {
        // A null result covers both an absent extra and one not stored as a String.
        val reason = intent.getStringExtra("mobi.garlavel.social.auth.AuthActivity.AUTH_REASON")
        return if (reason != null) {
            reason
        } else {
            Assert.fail("can't find auth reason")
            AuthReason.UNKNOWN
        }
    }
}
