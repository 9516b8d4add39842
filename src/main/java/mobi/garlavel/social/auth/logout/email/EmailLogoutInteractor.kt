/*
 * Wraps an injected logout action so that the stream it returns subscribes on the IO scheduler.
 */
package mobi.garlavel.social.auth.logout.email

import co.`milavia`.auth.logout.ILogoutInteractor
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class EmailLogoutInteractor(private val logoutAction: () -> Observable<Any>) : ILogoutInteractor {
    override fun performLogout(): Observable<Any> {
        return logoutAction.invoke().subscribeOn(Schedulers.io())
    }
}
