package mobi.garlavel.social.auth.login.email

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.LoginResult
import io.reactivex.Observable

/**
 * Signs in with the entered credentials and gives back the token.
 */
interface IEmailLoginInteractor {

    fun performLogin(authInfo: AuthInfo): Observable<LoginResult>
}
