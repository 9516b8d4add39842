/*
 * Contract for the module's challenge data: joining a challenge, loading one, reporting ad views,
 * and fetching details, past winners and a user's videos. Only getChallenge does not suspend, so
 * it cannot wait on the network and returns what the implementation already holds.
 */
package mobi.garlavel.challenges.impl.remote.repository

import mobi.garlavel.challenges.api.remote.ChallengeDto
import mobi.garlavel.challenges.impl.remote.ChallengeDetailsDto
import mobi.garlavel.challenges.impl.remote.PastWinnersDto
import mobi.garlavel.challenges.impl.remote.YourVideoDto

interface ChallengeRepository {
    suspend fun applyChallenge(challengeId: String, nick: String, avatarUrl: String?)
    /**
     * isNeedToUpdate has a default but comes first, so a call that omits it must name challengeId.
     */
    suspend fun loadChallenge(isNeedToUpdate: Boolean = false, challengeId: String)
    fun getChallenge(): ChallengeDto
    suspend fun checkPreviousChallenge()
    suspend fun adWatched(challengeId: String)
    suspend fun getChallengeDetails(challengeId: String): ChallengeDetailsDto
    suspend fun getPastWinners(): PastWinnersDto
    suspend fun getUsersVideos(joinedAt: String): List<YourVideoDto>
}
