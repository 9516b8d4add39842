/*
 * Entry point the app uses for the challenges feature: screen keys and fragments for navigation,
 * the current challenge, loading and saving it, and per-challenge participation, popup and coin
 * queries.
 */
package mobi.garlavel.challenges.api

import androidx.fragment.app.Fragment
import mobi.garlavel.challenges.api.remote.ChallengeDto

interface ChallengesApi {

    val challengeScreenKey: String

    val popupChallengeScreenKey: String

    val challenge: ChallengeDto

    fun provideScreenKeys(): List<String>

    fun provideFragmentByScreenKey(screenKey: String): Fragment

    suspend fun loadAndSaveChallenge(isNeedToUpdate: Boolean, challengeId: String)

    fun isParticipated(challengeId: String): Boolean

    fun isPopupShowed(challengeId: String): Boolean

    suspend fun getUserCoins(challengeId: String): Int
}
