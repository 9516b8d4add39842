/*
 * Runs the network side of email or phone sign-up: remote availability checks for nick and email,
 * and the register request itself. performRegister chains its steps with concatMap, so each step
 * starts only after the previous one emits: clear the current session, check the nick, check the
 * email, then register. An error at any step ends the chain, so the register call is never made
 * after a failed check. The check requests are injected as functions and handed to the remote
 * validator together with the value to check.
 */
package mobi.garlavel.social.auth.register.email

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.register.RegisterCredentials
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.validation.FieldAvailability
import co.`milavia`.auth.validation.RemoteSocialValueValidator
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.login.util.CommonLoginActions

class EmailRegisterInteractor(
    private val authSessionManager: AuthSessionManager,
    private val remoteSocialValueValidator: RemoteSocialValueValidator,
    private val nickValidationRequest: (String) -> Observable<out FieldAvailability?>,
    private val emailValidationRequest: (String) -> Observable<out FieldAvailability?>
) : IEmailRegisterInteractor {

    override fun checkEmail(email: String): Observable<Any> {
        return remoteSocialValueValidator.isSocialValueValid(emailValidationRequest, email)
                .subscribeOn(Schedulers.io())
    }

    override fun checkNick(nick: String): Observable<Any> {
        return remoteSocialValueValidator.isSocialValueValid(nickValidationRequest, nick)
                .subscribeOn(Schedulers.io())
    }

    override fun performRegister(authInfo: AuthInfo, isMailingAccepted: Boolean): Observable<AuthInfo> {
        // The request is built here but only subscribed to inside the last concatMap. For the
        // PHONE system, the phone field goes into the email slot of the credentials; the presenter
        // fills that field with an email-shaped value. On success the original authInfo is emitted
        // rather than the response.
        val register = GarlaVelRestRequestRx.Users
            .register(authInfo.authSystem,
                RegisterCredentials(
                    nick = authInfo.nick,
                    email = if (authInfo.authSystem == AuthSystem.PHONE) authInfo.phone else authInfo.email,
                    isMailingAccepted = isMailingAccepted,
                    password = authInfo.password))
            .map { authInfo }

        return CommonLoginActions.clearSession(authSessionManager, Schedulers.io())
                .concatMap { checkNick(authInfo.nick) }
                .concatMap { checkEmail(if (authInfo.authSystem == AuthSystem.PHONE) authInfo.phone else authInfo.email) }
                .concatMap { register }
    }
}
