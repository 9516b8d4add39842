/*
 * Fetches challenge data from the network API and keeps the current challenge cached in the prefs
 * provider. Details, past winners and videos are read straight from the network, while
 * getChallenge only reads the cached copy that loadChallenge fills. The signed-in user's identity
 * from the auth provider is merged into the past-winner result and is required before the video
 * query runs.
 */
package mobi.garlavel.challenges.impl.remote.repository

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import mobi.garlavel.challenges.api.di.ChallengePrefsProvider
import mobi.garlavel.challenges.api.di.ChallengesAuthInformationProvider
import mobi.garlavel.challenges.api.remote.ChallengeDto
import mobi.garlavel.challenges.impl.remote.ActionBody
import mobi.garlavel.challenges.impl.remote.ActionType
import mobi.garlavel.challenges.impl.remote.ChallengeDetailsDto
import mobi.garlavel.challenges.impl.remote.PastWinnersDto
import mobi.garlavel.challenges.impl.remote.UserBody
import mobi.garlavel.challenges.impl.remote.UserDto
import mobi.garlavel.challenges.impl.remote.YourVideoDto
import mobi.garlavel.common.extensions.utcDateFormatInSeconds
import mobi.garlavel.common.network.profile.FilterBuilder

/**
 * Repository for challenges: the current challenge, its details, past winners and the user's videos.
 */
internal class ChallengeRepositoryImpl @Inject constructor(
    private val networkApi: ChallengeNetworkApi,
    private val authInformationProvider: ChallengesAuthInformationProvider,
    private val prefsProvider: ChallengePrefsProvider
) : ChallengeRepository {

    /**
     * Guards loadChallenge so that only one fetch runs at a time. A second concurrent call returns
     * at once without waiting for the first.
     */
    private val challengeLoading = AtomicBoolean(false)

    override suspend fun adWatched(challengeId: String) {
        networkApi.postAction(ActionBody(challengeId = challengeId, action = ActionType.WATCH_AD))
    }

    override suspend fun applyChallenge(challengeId: String, nick: String, avatarUrl: String?) {
        networkApi.applyChallenge(UserBody(challengeId, avatarUrl, nick))
    }

    override suspend fun getPastWinners(): PastWinnersDto {
        val pastWinners = networkApi.getPastWinners()
        val authInfo = authInformationProvider
        // The current user's entry is built only when the user id, score and place are all
        // non-null. Otherwise it is null.
        val currentUser = if (authInfo.getUserId() == null || pastWinners.score == null || pastWinners.place == null) {
            null
        } else {
            UserDto(
                authInfo.getUserId(),
                authInfo.getUserNick(),
                pastWinners.score,
                null,
                authInfo.getPhotoUrl(),
                pastWinners.place
            )
        }
        // A null leaderboard list from the network becomes an empty list here.
        return PastWinnersDto(
            currentUser = currentUser,
            pastWinners = pastWinners.leaderboards.orEmpty()
        )
    }

    override suspend fun getUsersVideos(joinedAt: String): List<YourVideoDto> {
        val authInfoUserId = authInformationProvider.getUserId()
        // With no signed-in user this returns an empty list and makes no network call.
        if (authInfoUserId == null) {
            return emptyList()
        }
        val filterBuilder = FilterBuilder()
        filterBuilder["from_date"] = joinedAt.utcDateFormatInSeconds().toString()
        filterBuilder["only_owner"] = "1"
        filterBuilder["active"] = "1"
        // Videos that lack an id or a thumbnail URL are dropped from the result.
        return networkApi.getVideos(authInfoUserId, filterBuilder.map).data.content.items.mapNotNull { video ->
            if (video.id == null || video.thumb?.url == null) {
                return@mapNotNull null
            }
            video
        }
    }

    override suspend fun loadChallenge(isNeedToUpdate: Boolean, challengeId: String) {
        // When isNeedToUpdate is true, storedChallenge is null. Its id then never equals the
        // non-null challengeId, so the cache check is skipped and a fetch is forced.
        val storedChallenge = if (isNeedToUpdate) null else prefsProvider.getChallenge()
        if (storedChallenge?.id == challengeId || !challengeLoading.compareAndSet(false, true)) {
            return
        }
        val loadedChallenge = try {
            networkApi.getChallenge(challengeId)
        } catch (e: Throwable) {
            // Network failures are swallowed and leave the cache unchanged. Cancellation is
            // rethrown so the coroutine still stops.
            if (e is CancellationException) throw e else null
        } finally {
            // The flag is cleared even on failure or cancellation, so later loads are not blocked.
            challengeLoading.set(false)
        }
        loadedChallenge?.let(prefsProvider::saveChallenge)
    }

    override suspend fun checkPreviousChallenge() {
        networkApi.getPreviousChallenge()
    }

    override fun getChallenge(): ChallengeDto {
        // Never returns null. A default ChallengeDto is returned when nothing has been cached yet.
        return prefsProvider.getChallenge() ?: ChallengeDto()
    }

    override suspend fun getChallengeDetails(challengeId: String): ChallengeDetailsDto {
        return networkApi.getChallengeDetails(challengeId)
    }

    companion object
}
