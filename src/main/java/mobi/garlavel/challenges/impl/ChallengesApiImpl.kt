/*
 * Implements the challenges feature API by passing each call to a component fetched from
 * ChallengesComponentHolder on every use, so this class caches nothing itself. Screen keys are
 * fragment class simple names, and provideFragmentByScreenKey maps them back to new fragment
 * instances.
 */
package mobi.garlavel.challenges.impl

import android.content.Context

import androidx.fragment.app.Fragment

import mobi.garlavel.challenges.api.ChallengesApi
import mobi.garlavel.challenges.api.remote.ChallengeDto
import mobi.garlavel.challenges.impl.challenge.ui.ChallengeFragment
import mobi.garlavel.challenges.impl.di.ChallengesComponent
import mobi.garlavel.challenges.impl.di.ChallengesComponentHolder
import mobi.garlavel.challenges.impl.popup.PopupChallengeFragment
import mobi.garlavel.common.di.FeaturesDependencyProvider

internal class ChallengesApiImpl(
    private val context: Context
) : ChallengesApi {

    override val popupChallengeScreenKey: String = PopupChallengeFragment::class.java.simpleName
    override val challengeScreenKey: String = ChallengeFragment::class.java.simpleName

    /**
     * This is a getter, so each read asks the repository again rather than holding a value.
     */
    override val challenge: ChallengeDto
        get() = getComponent().challengeRepository.getChallenge()

    override fun isParticipated(challengeId: String): Boolean = getComponent().challengePrefsProvider.isParticipated(challengeId)

    override fun isPopupShowed(challengeId: String): Boolean = getComponent().challengePrefsProvider.isPopupShowed(challengeId)

    /**
     * The score!! assertion throws NullPointerException when the details carry no score.
     */
    override suspend fun getUserCoins(challengeId: String): Int = getComponent().challengeRepository.getChallengeDetails(challengeId).score!!

    override suspend fun loadAndSaveChallenge(isNeedToUpdate: Boolean, challengeId: String) {
        getComponent().challengeRepository.loadChallenge(isNeedToUpdate, challengeId)
    }

    /**
     * Each call returns a new fragment, and any key not listed in provideScreenKeys throws.
     */
    override fun provideFragmentByScreenKey(screenKey: String): Fragment = when (screenKey) {
        popupChallengeScreenKey -> PopupChallengeFragment()
        challengeScreenKey -> ChallengeFragment()
        else -> throw IllegalArgumentException("$screenKey missed in provider")
    }

    override fun provideScreenKeys(): List<String> =
        listOf(
            popupChallengeScreenKey, challengeScreenKey
        )

    /**
     * The application context must implement FeaturesDependencyProvider, or the cast throws
     * ClassCastException.
     */
    private fun getComponent(): ChallengesComponent =
        ChallengesComponentHolder.get(context.applicationContext as FeaturesDependencyProvider)
}
