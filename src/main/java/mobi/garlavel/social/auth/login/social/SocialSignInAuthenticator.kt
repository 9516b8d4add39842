package mobi.garlavel.social.auth.login.social

import androidx.fragment.app.FragmentActivity
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialToken
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser
import io.reactivex.Observable
import signin.SocialSignIn

/**
 * Signs in with the social network of [authSystem] through its sign-in SDK and turns the account it
 * answers with into the token the backend trusts. A sign-in the user cancels ends the stream with
 * [SocialSignInCancelledException].
 */
class SocialSignInAuthenticator(private val authSystem: AuthSystem) : SocialAuthenticator {

    override fun authenticate(activity: FragmentActivity): Observable<SocialToken> =
        Observable.create { emitter ->
            SocialSignIn.signIn(activity, authSystem.name, object : SocialSignIn.Callback {
                override fun onSuccess(account: SocialSignIn.Account) {
                    val user = AuthUser(account.uid, account.name, account.email)
                    emitter.onNext(SocialToken(account.uid, account.token, account.secret, user))
                    emitter.onComplete()
                }

                override fun onCancel() {
                    emitter.tryOnError(SocialSignInCancelledException(authSystem))
                }

                override fun onError(error: Exception) {
                    emitter.tryOnError(error)
                }
            })
        }
}

/** The user left the social network's sign-in without signing in. */
class SocialSignInCancelledException(authSystem: AuthSystem) : Exception("${authSystem.name} sign-in cancelled")
