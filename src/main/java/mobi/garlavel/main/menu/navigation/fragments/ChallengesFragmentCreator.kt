/*
 * Serves challenge screens by claiming only the keys the challenges API lists and asking that API
 * for each key's fragment.
 */
package mobi.garlavel.main.menu.navigation.fragments

import android.content.Intent
import androidx.fragment.app.Fragment
import mobi.garlavel.challenges.api.ChallengesApi

class ChallengesFragmentCreator(private val challengesApi: ChallengesApi) : FragmentCreator {
    override fun supports(screenKey: String?) =
        challengesApi.provideScreenKeys().contains(screenKey)

    /**
     * A null key gives null without calling the API; data and intent are not used.
     */
    override fun getFragment(screenKey: String?, data: Any?, intent: Intent?): Fragment? =
        screenKey?.let { key ->
            challengesApi.provideFragmentByScreenKey(key)
        }
}
