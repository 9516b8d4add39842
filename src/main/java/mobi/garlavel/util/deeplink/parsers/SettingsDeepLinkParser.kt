/*
 * Builds the intent for settings links. The target activity depends on the login state, and the
 * extras carry the section payload, a MenuActivity intent as parent, and where the link was opened
 * from.
 */
package mobi.garlavel.util.deeplink.parsers

import android.content.Context
import android.content.Intent
import android.net.Uri
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.profile.settings.common.ProfileSettingsActivity
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.login.email.reset.EmailPasswordResetActivity

class SettingsDeepLinkParser(
    private val authSessionManager: AuthSessionManager
) : DeepLinkParser {

    override fun parseScheme(uri: Uri, context: Context): Intent {
        // Logged-in users get ProfileSettingsActivity; otherwise EmailPasswordResetActivity is
        // started with the same extras.
        val settingsActivity =
            if (authSessionManager.isUserLoggedIn) ProfileSettingsActivity::class.java
            else EmailPasswordResetActivity::class.java

        // setFlags leaves REORDER_TO_FRONT as the only flag, so a running instance of the chosen
        // activity is brought forward instead of a new one being created; the parent MenuActivity
        // intent gets the same flag.
        return Intent(context, settingsActivity)
            .putExtra("intent.nonmenu.fragment", true)
            .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .putExtra("intent.type", "intent.type.settings")
            .putExtra("intent.payload", readSection(uri))
            .putExtra("intent.parent.activity", createMenuIntent(context))
            .putExtra("SETTINGS_OPENING_FROM_EXTRA", readOpenedFrom(uri))
    }

    private fun createMenuIntent(context: Context): Intent {
        return Intent(context, MenuActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }

    /**
     * Falls back to sms when the link lacks this query parameter.
     */
    private fun readOpenedFrom(uri: Uri): String {
        return uri.getQueryParameter(
            "mobi.garlavel.notifications.decorators.intent.content.fillers.OPENED_FROM_QUERY"
        ) ?: "sms"
    }

    private fun readSection(uri: Uri): String? {
        return uri.getQueryParameter(DeepLinkParser.QUERY_SECTION)
    }

    override fun isSupported(uri: Uri): Boolean =
        uri.host.let { DeepLinkParser.HOST_SETTINGS == it }
}
