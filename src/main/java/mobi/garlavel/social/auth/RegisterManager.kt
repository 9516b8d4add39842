/*
 * Turns login errors into a registration signal for Rx chains. checkForRegister returns a Function
 * shaped for onErrorResumeNext that passes each error to toLoginResult. That method asks
 * RequestErrorConsumer to convert the error into a REST error, then either recovers with a result
 * or keeps the stream failing.
 */
package mobi.garlavel.social.auth

import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.rest.content.AccessToken
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser
import io.reactivex.Observable
import io.reactivex.functions.Function
import javax.inject.Inject
import mobi.garlavel.rest.FunCorpRestErrorException
import mobi.garlavel.rest.RequestErrorConsumer

class RegisterManager @Inject constructor(
    private val requestErrorConsumer: RequestErrorConsumer,
) {

    private fun toLoginResult(
        authSystem: AuthSystem,
        user: AuthUser,
        throwable: Throwable
    ): Observable<LoginResult> {
        val requestError: FunCorpRestErrorException? = requestErrorConsumer.tryConvertToRestError(throwable)
        // An error that cannot be converted is re-emitted unchanged.
        return if (requestError == null) {
            Observable.error(throwable)
        } else {
            // An invalid_grant code recovers the stream with a LoginResult that holds the given
            // system and user, a new AccessToken and a true flag. Any other REST error is emitted
            // as the converted exception rather than the original throwable.
            if (requestError.funCorpRestError.error == "invalid_grant") {
                Observable.just(
                    LoginResult(
                        authSystem,
                        AccessToken(),
                        user,
                        true
                    )
                )
            } else {
                Observable.error(requestError)
            }
        }
    }

    /**
     * authSystem and user are captured here so the recovered result can carry them.
     */
    fun checkForRegister(authSystem: AuthSystem, user: AuthUser): Function<Throwable, Observable<LoginResult>> {
        return Function { throwable: Throwable ->
            toLoginResult(authSystem, user, throwable)
        }
    }

}
