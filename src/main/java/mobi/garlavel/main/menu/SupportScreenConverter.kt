package mobi.garlavel.main.menu

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import javax.inject.Inject

import mobi.garlavel.main.menu.navigation.fragments.FragmentCreatorsProvider

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Turns a screen key (and what goes with it) into the screen the navigator shows. The fragment is
 * made by the first fragment creator that supports the key, when the navigator asks for it.
 */
class SupportScreenConverter @Inject constructor(
    private val fragmentCreatorsProvider: FragmentCreatorsProvider
) {

    /**
     * @param activity its current intent goes to the fragment creator
     */
    fun convert(screenKey: String, data: Any?, activity: Activity): SupportAppScreen =
        KeyScreen(screenKey, data, activity)

    private inner class KeyScreen(
        private val key: String,
        private val data: Any?,
        private val activity: Activity
    ) : SupportAppScreen() {

        override fun getScreenKey(): String = key

        override fun getFragment(): Fragment? {
            val intent = activity.intent ?: Intent()
            return fragmentCreatorsProvider.getFragmentCreators()
                .firstOrNull { it.supports(key) }
                ?.getFragment(key, data, intent)
        }
    }
}
