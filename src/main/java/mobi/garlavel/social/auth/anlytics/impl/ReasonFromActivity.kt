/*
 * Supplies the auth reason as a function, reading the activity's current intent on every call so a
 * replaced intent is picked up.
 */
package mobi.garlavel.social.auth.anlytics.impl

import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.social.auth.anlytics.AuthReasonUtils

internal class ReasonFromActivity(private val activity: AuthActivity) : () -> String {
    override fun invoke(): String {
        val intent = activity.intent
        return AuthReasonUtils.getReasonFromIntent(intent)
    }
}
