package mobi.garlavel.config

import android.app.Activity
import android.app.Application

import co.`milavia`.auth.logout.ILogoutInteractor
import co.`milavia`.bricks.rx.Initializer

import io.reactivex.Observable

/**
 * Makes the logout interactor of each social sign-in system. Every one gets the app's own logout
 * (logoutGarlaVel) to run once the social system has signed out.
 */
interface ProjectLogoutInteractors {

    fun googleLogoutInteractor(
        activity: Activity,
        makeGPSAvailable: (Activity?) -> Observable<Any>,
        logoutGarlaVel: () -> Observable<Any>
    ): ILogoutInteractor

    fun facebookLogoutInteractor(logoutGarlaVel: () -> Observable<Any>): ILogoutInteractor

    fun twitterLogoutInteractor(
        application: Application,
        twitterInitializer: Initializer,
        logoutGarlaVel: () -> Observable<Any>
    ): ILogoutInteractor

    fun appleLogoutInteractor(logoutGarlaVel: () -> Observable<Any>): ILogoutInteractor

    fun odnoklassnikiLogoutInteractor(activity: Activity, logoutGarlaVel: () -> Observable<Any>): ILogoutInteractor

    fun vkLogoutInteractor(logoutGarlaVel: () -> Observable<Any>): ILogoutInteractor
}
