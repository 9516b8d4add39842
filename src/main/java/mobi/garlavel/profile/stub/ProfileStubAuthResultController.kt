/*
 * Waits for an authentication result and then opens the main-menu item it was given. attach starts
 * the AuthController result flow and subscribes to AuthResultManager results on the main thread.
 * Any result, whatever its value, triggers navigation. My Profile is routed through the navigation
 * proxy, and other items through a plain activity start. detach disposes the subscription and
 * forgets the menu item.
 */
package mobi.garlavel.profile.stub

import android.app.Activity

import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import mobi.garlavel.app.Navigator
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.social.auth.home.AuthController
import mobi.garlavel.social.auth.home.AuthResultManager

class ProfileStubAuthResultController @Inject constructor(
        private val authResultManager: AuthResultManager,
        private val activity: Activity,
        menuNavigationControllerProxy: NavigationControllerProxy,
        private val authController: AuthController) : Controller {

    private val navigationProxy: NavigationControllerProxy = menuNavigationControllerProxy
    private var menuItem: MainMenuItem? = null
    private var authSubscription: Disposable? = null

    /**
     * Store the target before subscribing, so a result that arrives early already has a
     * destination. Calling attach directly keeps whatever menuItem was set before.
     */
    fun attachWithParams(menuItem: MainMenuItem?) {
        this.menuItem = menuItem
        attach()
    }

    override fun attach() {
        super.attach()

        authController.subscribeForResult()
        authSubscription = authResultManager.authResult
                .observeOn(AndroidSchedulers.mainThread())
                .exSubscribe(Consumer { onAuthResult(this, it) })
    }

    override fun detach() {
        authSubscription.safeDispose()
        authSubscription = null
        menuItem = null

        super.detach()
    }

    private fun navigateToSelectedMenu() {
        val intent = Navigator.navigateToMenu(activity, menuItem)
        // My Profile is handed to the navigation proxy as a start intent. Every other item,
        // including null, starts as a new activity.
        if (menuItem == MainMenuItem.MY_PROFILE) {
            navigationProxy.processStartIntent(intent)
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * The auth result value is ignored, so a null or any integer result navigates in the same way.
     */
    private fun onAuthResult(controller: ProfileStubAuthResultController, authResult: Int?) {
        controller.navigateToSelectedMenu()
    }
}
