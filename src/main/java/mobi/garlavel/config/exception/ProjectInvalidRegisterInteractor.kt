/*
 * Each call returns an Observable that errors with ProjectInvalidException naming Project.current.
 * Nothing is thrown at call time, and the failure reaches the subscriber's error handler.
 */
package mobi.garlavel.config.exception

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.register.ISocialRegisterInteractor
import co.`milavia`.auth.validation.FieldAvailability
import io.reactivex.Observable
import mobi.garlavel.config.Project

/**
 * Stands where a project has no register interactor for a social system: every call fails.
 */
class ProjectInvalidRegisterInteractor : ISocialRegisterInteractor {

    /**
     * request is never invoked, so no availability check reaches the server.
     */
    override fun checkEmail(request: (String) -> Observable<out FieldAvailability?>, email: String): Observable<Any> =
        Observable.error(ProjectInvalidException("No register interactor for the project: ${Project.current}"))

    override fun checkNick(request: (String) -> Observable<out FieldAvailability?>, nick: String): Observable<Any> =
        Observable.error(ProjectInvalidException("No register interactor for the project: ${Project.current}"))

    override fun performRegister(authInfo: AuthInfo, isMailingAccepted: Boolean): Observable<AuthInfo> =
        Observable.error(ProjectInvalidException("No register interactor for the project: ${Project.current}"))
}
