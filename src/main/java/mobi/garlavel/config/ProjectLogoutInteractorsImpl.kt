package mobi.garlavel.config

import android.app.Activity
import android.app.Application

import co.`milavia`.auth.logout.ILogoutInteractor
import co.`milavia`.bricks.rx.Initializer

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The social systems' own SDKs are not part of this build, so signing out of one means signing out
 * of the app: each interactor runs logoutGarlaVel on the IO scheduler. Google first makes sure the
 * Play services are available, as its sign-in needs them.
 */
object ProjectLogoutInteractorsImpl : ProjectLogoutInteractors {

    override fun googleLogoutInteractor(
        activity: Activity,
        makeGPSAvailable: (Activity?) -> Observable<Any>,
        logoutGarlaVel: () -> Observable<Any>
    ): ILogoutInteractor = logoutInteractor { makeGPSAvailable(activity).flatMap { logoutGarlaVel() } }

    override fun facebookLogoutInteractor(logoutGarlaVel: () -> Observable<Any>): ILogoutInteractor =
        logoutInteractor(logoutGarlaVel)

    override fun twitterLogoutInteractor(
        application: Application,
        twitterInitializer: Initializer,
        logoutGarlaVel: () -> Observable<Any>
    ): ILogoutInteractor = logoutInteractor(logoutGarlaVel)

    override fun appleLogoutInteractor(logoutGarlaVel: () -> Observable<Any>): ILogoutInteractor =
        logoutInteractor(logoutGarlaVel)

    override fun odnoklassnikiLogoutInteractor(
        activity: Activity,
        logoutGarlaVel: () -> Observable<Any>
    ): ILogoutInteractor = logoutInteractor(logoutGarlaVel)

    override fun vkLogoutInteractor(logoutGarlaVel: () -> Observable<Any>): ILogoutInteractor =
        logoutInteractor(logoutGarlaVel)

    private fun logoutInteractor(logout: () -> Observable<Any>): ILogoutInteractor = object : ILogoutInteractor {
        override fun performLogout(): Observable<Any> = logout.invoke().subscribeOn(Schedulers.io())
    }
}
