package co.`milavia`.auth.social.token

import androidx.fragment.app.FragmentActivity
import co.`milavia`.auth.user.AuthUser
import io.reactivex.Observable

/** Signs in with one social network and hands back what the backend needs to trust it. */
interface SocialAuthenticator {

    /** Runs the network's sign-in from [activity]; emits one token, or fails when the user cancels. */
    fun authenticate(activity: FragmentActivity): Observable<SocialToken>
}

/** A social network's answer: the user's id there, its token (and secret, for OAuth 1) and the user it describes. */
data class SocialToken(
    val uid: String?,
    val token: String?,
    val secret: String? = null,
    val user: AuthUser = AuthUser()
)
