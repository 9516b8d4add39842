package mobi.garlavel.main.menu.navigation

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.mobi.garlavel.main.menu.navigation.animators.NoAnimationFragmentTransaction
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.SupportScreenConverter
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.result.ResultListener

/**
 * Navigation between the screens (fragments) of an activity, by screen key. A key names a menu
 * item, a non-menu screen or a feature screen; the screen converter makes its screen. Commands
 * given while the activity is paused wait until it resumes.
 */
@ActivityScope
class RootNavigationController @Inject constructor(
    private val activity: AppCompatActivity,
    private val router: GarlaVelRouter,
    private val supportScreenConverter: SupportScreenConverter,
    private val navigatorHolder: NavigatorHolder
) {

    private val navigator by lazy {
        MenuFragmentNavigator(activity, R.id.fragmentFrame, listOf(NoAnimationFragmentTransaction()))
    }

    fun resume() {
        navigatorHolder.setNavigator(navigator)
    }

    fun pause() {
        navigatorHolder.removeNavigator()
    }

    @JvmOverloads
    fun navigateTo(screenKey: String, data: Any? = null) {
        router.navigateTo(createScreen(screenKey, data))
    }

    /**
     * Shows the screen over the current one instead of replacing it.
     */
    fun addScreen(screenKey: String, data: Any?, addToBackStack: Boolean) {
        router.addScreen(createScreen(screenKey, data), addToBackStack)
    }

    /**
     * Clears the screens and opens the menu item as the new root.
     */
    fun newRoot(menuItem: MainMenuItem, intent: Intent?) {
        newRoot(menuItem.name, intent)
    }

    fun newRoot(screenKey: String, data: Any?) {
        router.newRootScreen(createScreen(screenKey, data))
    }

    fun removeScreensByKey(screenKey: String, vararg screenKeys: String) {
        removeScreensByKey(true, screenKey, *screenKeys)
    }

    fun removeScreensByKey(screenKeys: Array<String>) {
        removeScreensByKey(true, *screenKeys)
    }

    fun removeScreensByKey(animated: Boolean, vararg screenKeys: String) {
        router.removeScreens(animated, screenKeys.toList())
    }

    fun exit() {
        router.exit()
    }

    fun exitTimes(times: Int) {
        router.exitTimes(times)
    }

    fun sendResult(requestCode: Int, result: Any?) {
        router.sendResult(requestCode, result)
    }

    fun addResultListener(requestCode: Int, listener: ResultListener) {
        router.addResultListener(requestCode, listener)
    }

    fun removeResultListener(requestCode: Int) {
        router.removeResultListener(requestCode)
    }

    private fun createScreen(key: String, data: Any?): SupportAppScreen =
        supportScreenConverter.convert(key, data, activity)
}
