/*
 * Turns what the user typed into a login, emitted as a LoginResult.
 */
package co.`milavia`.auth.login

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.LoginResult
import io.reactivex.Observable

interface ILoginInteractor {
    fun performLogin(authInfo: AuthInfo): Observable<LoginResult>
}
