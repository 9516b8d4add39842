/*
 * Maps each AuthSystem to the fixed lowercase name that analytics report for it.
 */
package mobi.garlavel.social.auth.utils

import co.`milavia`.auth.type.AuthSystem

/**
 * The name analytics use for a way to sign in.
 */
object SocialAuthTypeAnalyticsConverter {

    @JvmStatic
    fun convertType(authSystem: AuthSystem): String = when (authSystem) {
        AuthSystem.EMAIL -> "email"
        AuthSystem.PHONE -> "phone"
        AuthSystem.FACEBOOK -> "facebook"
        AuthSystem.GOOGLE -> "google"
        AuthSystem.TWITTER -> "twitter"
        AuthSystem.APPLE -> "apple"
        AuthSystem.ODNOKLASSNIKI -> "odnoklassniki"
        AuthSystem.VK -> "vk"
    }
}
