/*
 * Local storage for one saved challenge, which may be absent, plus per-challenge flags recording
 * popup shown and participation.
 */
package mobi.garlavel.challenges.api.di

import mobi.garlavel.challenges.api.remote.ChallengeDto

interface ChallengePrefsProvider {
    fun saveChallenge(challengeDto: ChallengeDto)
    fun getChallenge(): ChallengeDto?
    fun isPopupShowed(challengeId: String): Boolean
    fun popupShowed(challengeId: String)
    fun saveChallengeParticipation(challengeId: String, isParticipated: Boolean)
    fun isParticipated(challengeId: String): Boolean
}
