package mobi.garlavel.social.auth.login.util

import android.content.Context
import co.`milavia`.auth.rest.content.AccessToken
import mobi.garlavel.R

object AccessTokenUtils {

    /**
     * A log-in answered without a token, or with one whose lifetime has already run out, cannot
     * start a session.
     */
    @JvmStatic
    fun throwIfExpired(context: Context, token: AccessToken) {
        if (token.accessToken.isNullOrEmpty() || token.expiresIn < 0) {
            throw IllegalStateException(context.getString(R.string.auth_error_token_expired))
        }
    }
}
