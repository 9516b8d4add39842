/*
 * Coordinates the login, registration and logout streams for an activity and turns their outcomes
 * into navigation. A login result that needs registration opens the register screen and switches
 * to the register stream. Email and phone registrations then log in silently, while other systems
 * open their login screen and start a new result subscription. Each stream recovers from errors by
 * resubscribing to itself. observe merges the streams until one completes, and subscribeForResult
 * forwards that merged stream to AuthResultManager.
 */
package mobi.garlavel.social.auth.home

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.bundle.createBundle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.social.auth.login.GarlaVelLoginController
import mobi.garlavel.social.auth.logout.GarlaVelLogoutController
import mobi.garlavel.social.auth.register.GarlaVelRegisterController

@ActivityScope
class AuthController @Inject constructor(
    private val loginController: GarlaVelLoginController,
    private val registerController: GarlaVelRegisterController,
    private val logoutController: GarlaVelLogoutController,
    private val rootNavigationController: RootNavigationController,
    private val authResultManager: AuthResultManager
) {
    /**
     * On error the chain switches to a fresh observeLogin, so errors never reach subscribers.
     */
    private fun observeLogin(): Observable<Any> {
        return loginController.observe()
            .observeOn(AndroidSchedulers.mainThread())
            .concatMap {
                // Because of concatMap, later login results wait until this register stream
                // completes before they are handled.
                if (it.needRegister) {
                    goToRegister(it.authSystem, it.user)
                    return@concatMap observeRegister()
                } else {
                    // A login that needs no registration emits a single ACTION_PERFORMED.
                    return@concatMap Observable.just(ACTION_PERFORMED)
                }
            }.onErrorResumeNext { _: Throwable ->
                observeLogin()
            }
    }

    private fun observeLogout(): Observable<Any> {
        return logoutController.observe()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { _: Throwable ->
                observeLogout()
            }
    }

    private fun observeRegister(): Observable<Any> {
        return registerController.observe()
            .observeOn(AndroidSchedulers.mainThread())
            .concatMap { authInfo ->
                // Email and phone accounts are logged in silently, other systems go to their login screen.
                if (authInfo.authSystem === AuthSystem.EMAIL || authInfo.authSystem === AuthSystem.PHONE) {
                    // map swaps the LoginResult back to the authInfo, so both branches carry
                    // AuthInfo into the final map.
                    return@concatMap loginSilently(authInfo).map { authInfo }
                }
                goToLogin(authInfo.authSystem)
                // This branch emits nothing itself, so for non-silent systems the outer stream
                // yields no ACTION_PERFORMED; results arrive through the new observe chain
                // instead.
                subscribeForResult()
                return@concatMap Observable.empty<AuthInfo>()
            }
            .map {
                return@map ACTION_PERFORMED
            }
            .onErrorResumeNext { _: Throwable ->
                observeRegister()
            }
    }

    private fun loginSilently(authInfo: AuthInfo): Observable<LoginResult> {
        return loginController.silentLoginWith(authInfo).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Merges the login, register and logout flows until one of them terminates.
     */
    fun observe(): Observable<Any> {
        // materialize turns completion into a notification with no value. takeWhile therefore
        // stops at the first source that completes, and dematerialize ends the merged stream
        // there. Errors never reach this point, because each source resubscribes on error.
        return Observable.merge(observeLogin().materialize(), observeRegister().materialize(), observeLogout().materialize())
            .takeWhile { notification -> notification.value != null }
            .dematerialize<Any>()
    }

    /**
     * Forwards auth results to the auth result manager.
     */
    fun subscribeForResult() {
        // AuthResultManager is passed as the observer, so it receives every emission and the final
        // completion.
        observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(authResultManager)
    }

    private fun goToRegister(authSystem: AuthSystem, user: AuthUser?) {
        rootNavigationController.addScreen(authSystem.registerViewTag, createArgs(authSystem, user), true)
    }

    /**
     * Handles going to proper target login view depending on auth type passed.
     */
    fun goToLogin(authSystem: AuthSystem) {
        rootNavigationController.addScreen(authSystem.loginViewTag, createArgs(authSystem, null), true)
    }

    fun goToLogout(authSystem: AuthSystem) {
        // Logout uses a fixed screen tag rather than a per-system tag; only the arguments vary.
        rootNavigationController.addScreen("FragmentLogoutView", createArgs(authSystem, null), true)
    }

    /**
     * The user is null for login and logout screens; only the register screen receives the
     * AuthUser taken from the login result.
     */
    private fun createArgs(authSystem: AuthSystem, authUser: AuthUser?) = createBundle {
        set("mobi.garlavel.social.auth.AuthFragmentCreator.AUTH_SYSTEM_KEY", authSystem)
        set("mobi.garlavel.social.auth.AuthFragmentCreator.USER_KEY", authUser)
    }
}
