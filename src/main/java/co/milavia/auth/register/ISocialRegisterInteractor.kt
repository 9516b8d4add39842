package co.`milavia`.auth.register

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.validation.FieldAvailability
import io.reactivex.Observable

interface ISocialRegisterInteractor {

    /** Emits once when [email] is free, fails otherwise. */
    fun checkEmail(request: (String) -> Observable<out FieldAvailability?>, email: String): Observable<Any>

    /** Emits once when [nick] is free, fails otherwise. */
    fun checkNick(request: (String) -> Observable<out FieldAvailability?>, nick: String): Observable<Any>

    /** Registers the account described by [authInfo]; emits [authInfo] on success. */
    fun performRegister(authInfo: AuthInfo, isMailingAccepted: Boolean): Observable<AuthInfo>
}
