/*
 * Turns the challenge screen's startup actions and user intents into repository calls, analytics
 * events, state messages and one-shot labels. Most work runs in coroutines started in the
 * executor's scope; each wraps a repository or provider call in withTimeoutAndContext and branches
 * on the result: success dispatches a message, and failure logs through Timber and in most cases
 * publishes ShowNetworkError. Joining a challenge goes through the auth screen when there is no
 * user id, then reloads the details. Loading details saves participation, attaches the rewarded ad
 * controller for participants and then loads the user's videos. A rewarded ad subscription matches
 * events to the current ad by response id and counts watched ads.
 */
package mobi.garlavel.challenges.impl.challenge.domain

import android.app.Activity
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import mobi.garlavel.challenges.api.di.ChallengeAnalyticsProvider
import mobi.garlavel.challenges.api.di.ChallengePrefsProvider
import mobi.garlavel.challenges.api.di.ChallengesAuthInformationProvider
import mobi.garlavel.challenges.api.di.ChallengesExternalNavigator
import mobi.garlavel.challenges.api.di.InvitationProvider
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedControllerProvider
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedState
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedStateProvider
import mobi.garlavel.challenges.impl.common.watchAdAction
import mobi.garlavel.challenges.impl.remote.ChallengeDetailsDto
import mobi.garlavel.challenges.impl.remote.repository.ChallengeRepository
import mobi.garlavel.common.extensions.withTimeoutAndContext
import timber.log.Timber

internal class ChallengeExecutor(
    private val rewardedStateProvider: ChallengesRewardedStateProvider,
    private val externalNavigator: ChallengesExternalNavigator,
    private val challengeRepository: ChallengeRepository,
    private val invitationProvider: InvitationProvider,
    private val challengePrefsProvider: ChallengePrefsProvider,
    private val challengeAnalyticsProvider: ChallengeAnalyticsProvider,
    private val authInformationProvider: ChallengesAuthInformationProvider,
    private val rewardedControllerProvider: ChallengesRewardedControllerProvider
) : CoroutineExecutor<ChallengeStore.Intent, ChallengeStore.Action, ChallengeStore.State, ChallengeStore.Message, ChallengeStore.Label>() {

    /**
     * Actions come from the store's bootstrapping. TrackScreenViewed reads state once, while the
     * rewarded subscription gets the getter itself so its filter sees state as it changes later.
     */
    override fun executeAction(action: ChallengeStore.Action, getState: () -> ChallengeStore.State) {
        when (action) {
            ChallengeStore.Action.InitInvitationLink -> initInvitationLink()
            ChallengeStore.Action.SubscribeRewardedStateUpdates -> subscribeRewardedStateUpdates(getState)
            ChallengeStore.Action.TrackScreenViewed -> trackScreenViewed(getState())
            ChallengeStore.Action.LoadPastWinners -> loadPastWinners()
        }
    }

    override fun executeIntent(intent: ChallengeStore.Intent, getState: () -> ChallengeStore.State) {
        when (intent) {
            is ChallengeStore.Intent.OnApplyChallengeClicked -> onApplyChallengeClicked(getState())
            is ChallengeStore.Intent.WatchAdClicked -> onWatchAdClicked(getState())
            is ChallengeStore.Intent.InviteFriendClicked -> onInviteFriendClicked(getState())
            is ChallengeStore.Intent.OpenProfile -> externalNavigator.openProfile(intent.id)
            is ChallengeStore.Intent.OpenStudio -> onOpenStudio(getState())
            is ChallengeStore.Intent.LoadChallenge -> loadChallenge(getState())
            is ChallengeStore.Intent.HandleRulesClicked -> onRulesClicked(getState())
            is ChallengeStore.Intent.OnViewCreated -> onViewCreated(getState())
            is ChallengeStore.Intent.PastWinnersClicked -> openPastWinners()
        }
    }

    /**
     * Reads the id from challengeDto, not challengeDetailsDto, and throws IllegalArgumentException
     * when it is null, so every handler that calls this fails at once without that id.
     */
    private fun getChallengeId(state: ChallengeStore.State): String {
        return requireNotNull(state.challengeDto.id)
    }

    /**
     * Remaining views equal limit minus value, with missing parts counted as 0. For example, limit
     * 5 and value 3 give 2. With no watch-ad action the result is 0, which onWatchAdClicked treats
     * as the limit being reached.
     */
    private fun getRemainingAdViews(dto: ChallengeDetailsDto?): Long {
        val actionState = dto.watchAdAction()?.actionState
        return (actionState?.limit ?: 0).toLong() - (actionState?.value ?: 0)
    }

    /**
     * The returned value is ignored, because success alone shows the past winners entry. Failure
     * is only logged and shows no error to the user.
     */
    private fun loadPastWinners() {
        scope.launch {
            withTimeoutAndContext {
                challengeRepository.checkPreviousChallenge()
            }.onSuccess {
                dispatch(ChallengeStore.Message.ShowPastWinners)
            }.onFailure {
                Timber.tag(TAG).d(it)
            }
        }
    }

    /**
     * Opens the auth screen and then waits for results tagged with the same request code. take(1)
     * handles only the first result and ends the collector. The state handed on is the one
     * captured at click time.
     */
    private fun registerAuthResultListener(state: ChallengeStore.State) {
        externalNavigator.openAuthScreen(REQUEST_CODE_AUTHORIZATION)
        authInformationProvider
            .activityResultFlowable(REQUEST_CODE_AUTHORIZATION)
            .take(1)
            .onEach { resultCode -> onAuthResult(state, resultCode) }
            .launchIn(scope)
    }

    /**
     * Any code other than RESULT_OK, such as a cancel, hides the loading indicator that
     * onApplyChallengeClicked showed.
     */
    private fun onAuthResult(state: ChallengeStore.State, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            launchApplyChallenge(state)
        } else {
            dispatch(ChallengeStore.Message.HideApplyChallengeLoading)
        }
    }

    /**
     * The id is read before the launch, so a missing id throws in the caller rather than inside
     * the coroutine. On success the details are reloaded with showApplyDialog set, so the dialog
     * gets the score from the fresh response.
     */
    private fun launchApplyChallenge(state: ChallengeStore.State) {
        val challengeId = getChallengeId(state)
        scope.launch {
            withTimeoutAndContext {
                challengeRepository.applyChallenge(
                    challengeId = challengeId,
                    nick = requireNotNull(authInformationProvider.getUserNick()),
                    avatarUrl = authInformationProvider.getPhotoUrl()
                )
            }.onSuccess {
                loadChallenge(state, showApplyDialog = true)
            }.onFailure {
                Timber.tag(TAG).d(it)
                dispatch(ChallengeStore.Message.HideApplyChallengeLoading)
                publish(ChallengeStore.Label.ShowNetworkError)
            }
        }
    }

    /**
     * Runs on the IO dispatcher. It only acts when a saved challenge exists, and it passes an
     * empty string when that challenge has no id.
     */
    private fun initInvitationLink() {
        scope.launch(Dispatchers.IO) {
            challengePrefsProvider.getChallenge()?.let {
                invitationProvider.initLink(it.id ?: "")
            }
        }
    }

    /**
     * Clears any earlier connection error before the request. On success it saves participation
     * first, which trackScreenViewed later reads. It then shows the details, optionally publishes
     * the apply dialog with the score (0 when missing), attaches the ad controller for
     * participants using the remaining views, and finally starts the video load as a separate
     * coroutine.
     */
    private fun loadChallenge(
        state: ChallengeStore.State,
        showApplyDialog: Boolean = false
    ) {
        val challengeId = getChallengeId(state)
        scope.launch {
            dispatch(ChallengeStore.Message.HideChallengeDetailsConnectionError)
            withTimeoutAndContext {
                challengeRepository.getChallengeDetails(challengeId)
            }.onSuccess { dto ->
                challengePrefsProvider.saveChallengeParticipation(
                    challengeId = challengeId,
                    isParticipated = dto.isParticipant
                )
                dispatch(ChallengeStore.Message.ShowChallengeDetails(dto))
                if (showApplyDialog) {
                    publish(ChallengeStore.Label.ShowApplyDialog(dto.score ?: 0))
                }
                if (dto.isParticipant) {
                    publish(ChallengeStore.Label.AttachAdRewardedController(getRemainingAdViews(dto)))
                }
                loadYourVideos(dto)
            }.onFailure {
                Timber.tag(TAG).d(it)
                dispatch(ChallengeStore.Message.ShowChallengeDetailsConnectionError)
                publish(ChallengeStore.Label.ShowNetworkError)
            }
        }
    }

    /**
     * When joinedAt is missing, an empty list is returned without a repository call, and a null
     * result from the repository also becomes an empty list. Failure publishes an error but leaves
     * the loaded details alone.
     */
    private fun loadYourVideos(dto: ChallengeDetailsDto) {
        scope.launch {
            withTimeoutAndContext {
                val participationDate = dto.joinedAt ?: return@withTimeoutAndContext listOf()
                challengeRepository.getUsersVideos(participationDate) ?: listOf()
            }.onSuccess {
                dispatch(ChallengeStore.Message.ShowYourVideos(it))
            }.onFailure {
                Timber.tag(TAG).d(it)
                publish(ChallengeStore.Label.ShowNetworkError)
            }
        }
    }

    /**
     * The joined flag comes from saved preferences, which loadChallenge writes, not from the
     * details currently in state.
     */
    private fun trackScreenViewed(state: ChallengeStore.State) {
        challengeAnalyticsProvider.trackChallengeMainScreenViewed(
            challengeId = getChallengeId(state),
            userJoined = challengePrefsProvider.isParticipated(getChallengeId(state))
        )
    }

    /**
     * The filter has a side effect: on dismissal it resets the ad cache limit to the remaining
     * views before deciding whether to pass the event. An event passes only while adRewardedInfo
     * exists and either has no response id yet or has one equal to the event's. When there is no
     * info, the event is dropped.
     */
    private fun subscribeRewardedStateUpdates(getState: () -> ChallengeStore.State) {
        rewardedStateProvider
            .stateFlow
            .filter { state ->
                if (state is ChallengesRewardedState.AdDismissedFullScreenContent) {
                    rewardedControllerProvider
                        .updateCacheSizeLimit(getRemainingAdViews(getState().challengeDetailsDto))
                }
                getState().adRewardedInfo?.let { info ->
                    info.responseId == null || info.responseId == state.adResponseId
                } ?: false
            }
            .onEach { handleRewardedState(getState, it) }
            .launchIn(scope)
    }

    private fun handleRewardedState(
        getState: () -> ChallengeStore.State,
        state: ChallengesRewardedState
    ) {
        // The first event that carries a response id binds the current ad info to it, so later
        // events from other ads fail the filter.
        if (getState().adRewardedInfo?.responseId == null && state.adResponseId != null) {
            dispatch(ChallengeStore.Message.SetAdResponseId(requireNotNull(state.adResponseId)))
        }

        // A dismissal only clears the ad info. Load failures, timeouts, show failures and earned
        // rewards also count a view and report it to the server, and the result of that server
        // call is ignored.
        when (state) {
            is ChallengesRewardedState.AdDismissedFullScreenContent -> {
                dispatch(ChallengeStore.Message.RemoveAdRewardedInfo)
            }
            is ChallengesRewardedState.AdFailedToLoad,
            is ChallengesRewardedState.AdFailedTimeout,
            is ChallengesRewardedState.AdFailedToShowFullScreenContent,
            is ChallengesRewardedState.UserEarnedReward -> {
                dispatch(ChallengeStore.Message.RemoveAdRewardedInfo)
                dispatch(ChallengeStore.Message.IncreaseNumberAdsViewed)
                scope.launch {
                    withTimeoutAndContext {
                        challengeRepository.adWatched(getChallengeId(getState()))
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Analytics is sent and loading is shown before branching. A signed-in user applies at once;
     * otherwise the apply continues only after a successful auth result.
     */
    private fun onApplyChallengeClicked(state: ChallengeStore.State) {
        challengeAnalyticsProvider.trackChallengeMainScreenJoinClick(
            challengeId = getChallengeId(state),
            userJoined = state.challengeDetailsDto?.isParticipant ?: false
        )
        dispatch(ChallengeStore.Message.ShowApplyChallengeLoading)
        if (authInformationProvider.getUserId() != null) {
            launchApplyChallenge(state)
        } else {
            registerAuthResultListener(state)
        }
    }

    private fun onWatchAdClicked(state: ChallengeStore.State) {
        challengeAnalyticsProvider.trackAdWatchClick(
            challengeId = getChallengeId(state),
            userJoined = state.challengeDetailsDto?.isParticipant ?: false
        )
        // A zero or negative remaining count publishes the limit label. Otherwise any stale ad
        // info is cleared before the new ad is requested.
        if (getRemainingAdViews(state.challengeDetailsDto) <= 0) {
            publish(ChallengeStore.Label.WatchAdLimitReached)
        } else {
            if (state.adRewardedInfo != null) {
                dispatch(ChallengeStore.Message.RemoveAdRewardedInfo)
            }
            dispatch(ChallengeStore.Message.ShowAdRewarded)
        }
    }

    /**
     * The loading indicator is shown only when no link is cached yet. An empty link is thrown as
     * an error so it takes the failure path. The hide message is dispatched after both the success
     * and failure paths.
     */
    private fun onInviteFriendClicked(state: ChallengeStore.State) {
        val challengeId = getChallengeId(state)
        challengeAnalyticsProvider.trackInviteClick(
            challengeId = challengeId,
            userJoined = state.challengeDetailsDto?.isParticipant ?: false
        )
        scope.launch {
            if (!invitationProvider.isLinkCached(challengeId)) {
                dispatch(ChallengeStore.Message.ShowInviteFriendLoading)
            }
            withTimeoutAndContext {
                invitationProvider
                    .generateLink(challengeId)
                    .ifEmpty { throw IllegalArgumentException("Link is empty") }
            }.onSuccess { link ->
                publish(ChallengeStore.Label.ShareLink(link))
            }.onFailure {
                Timber.tag(TAG).d(it)
                publish(ChallengeStore.Label.ShowNetworkError)
            }
            dispatch(ChallengeStore.Message.HideInviteFriendLoading)
        }
    }

    private fun onOpenStudio(state: ChallengeStore.State) {
        challengeAnalyticsProvider.trackChallengeMainScreenPostClick(
            challengeId = getChallengeId(state),
            userJoined = state.challengeDetailsDto?.isParticipant ?: false
        )
        publish(ChallengeStore.Label.OpenStudioScreen)
    }

    /**
     * The click is tracked even when the challenge has no rules URL; in that case the method
     * returns without opening anything.
     */
    private fun onRulesClicked(state: ChallengeStore.State) {
        challengeAnalyticsProvider.trackChallengeMainScreenRulesClick(
            challengeId = getChallengeId(state),
            userJoined = state.challengeDetailsDto?.isParticipant ?: false
        )
        val url = state.challengeDto.rulesUrl ?: return
        publish(ChallengeStore.Label.OpenUrl(url))
    }

    private fun onViewCreated(state: ChallengeStore.State) {
        loadChallenge(state)
    }

    private fun openPastWinners() {
        publish(ChallengeStore.Label.OpenPastWinners)
    }

    companion object {
        const val TAG = "ChallengeExecutor"
        /**
         * The same code ties openAuthScreen to the result flow that registerAuthResultListener
         * filters on.
         */
        private const val REQUEST_CODE_AUTHORIZATION = 10
    }
}
