/*
 * Turns the settings store's intents into server calls, social sign-in flows and region changes.
 * State changes go to the reducer through dispatch, and one-off events go to the UI through
 * publish. Work starts on the main dispatcher and hops to IO only inside withContext, so dispatch
 * runs back on main. State is re-read through getState after suspensions, so success handlers such
 * as updateNetwork act on the list current at that moment.
 */
package mobi.garlavel.profile.settings.mvi.domain.store

import co.`milavia`.auth.social.token.SocialTokenProvider
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import dagger.Lazy
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.messenger2.cache.ChatDataCleaner
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.profile.settings.mvi.domain.entity.SocialNetwork
import mobi.garlavel.profile.settings.mvi.domain.providers.AuthenticatorsProvider
import mobi.garlavel.profile.settings.mvi.domain.providers.PostProcessorsProvider
import mobi.garlavel.profile.settings.mvi.domain.providers.SocialNetworksProvider
import mobi.garlavel.profile.settings.mvi.domain.repository.OwnProfileRepository2
import mobi.garlavel.profile.settings.mvi.domain.store.SettingsStore.Intent
import mobi.garlavel.profile.settings.mvi.domain.store.SettingsStore.Label
import mobi.garlavel.profile.settings.mvi.domain.store.SettingsStore.Message
import mobi.garlavel.profile.settings.mvi.domain.store.SettingsStore.PendingRequest
import mobi.garlavel.profile.settings.mvi.domain.store.SettingsStore.State
import mobi.garlavel.profile.settings.mvi.ui.model.SettingType
import mobi.garlavel.rest.content.Region
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.register.ab.SocialRegCriterion
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

/**
 * Runs the settings' requests on the IO dispatcher with a progress shown, and reports failures as
 * errors. A linked social network is unlinked only after the user confirms. An account made
 * through a social network without password and e-mail keeps its last linked network.
 */
internal class SettingsExecutor(
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val ownProfileRepository2: OwnProfileRepository2,
    private val socialTokenProvider: SocialTokenProvider,
    private val socialNetworksProvider: SocialNetworksProvider,
    private val chatDataCleaner: ChatDataCleaner,
    private val regionManager: RegionManager,
    private val privacyController: PrivacyController,
    private val authenticatorsProvider: AuthenticatorsProvider,
    private val postProcessorsProvider: PostProcessorsProvider,
    private val socialRegCriterion: Lazy<SocialRegCriterion>,
    private val authSessionManager: Lazy<AuthSessionManager>
) : CoroutineExecutor<Intent, Nothing, State, Message, Label>(dispatchersProvider.mainDispatcher) {

    /**
     * Entry point for every intent.
     */
    override fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            Intent.Refresh -> refresh(getState)
            is Intent.ClickSetting -> onSettingClicked(intent.settingType, getState)
            is Intent.ChooseCountry -> chooseCountry(intent.region)
            // Unlinks whichever network is still stored as candidate; with none stored, for
            // example a repeated confirm, nothing happens.
            Intent.ConfirmDetach -> getState().detachCandidate?.let { detach(it, getState) }
            Intent.CancelDetach -> dispatch(Message.DetachCandidateChanged(null))
            is Intent.HandleResult -> if (intent.result.isSuccess) {
                // A result carrying a profile is applied directly; a success without one reloads
                // from the server; a failed result is ignored.
                intent.result.profile?.let { onProfileLoaded(it) } ?: refresh(getState)
            }
            // Clearing matters because the controller filters repeats. Without it, tapping E-mail
            // twice with the same address would produce an equal ChangeEmail, and the host would
            // not open the screen again.
            Intent.PendingRequestHandled -> dispatch(Message.PendingRequestChanged(null))
        }
    }

    private fun isUserLoggedIn(): Boolean = authSessionManager.get().isUserLoggedIn()

    private fun refresh(getState: () -> State) {
        // The rows are rebuilt before any fetch, so guests and slow networks still see them, and
        // each link state is carried over from the current list.
        dispatch(Message.SocialNetworksChanged(socialNetworksProvider.merge(getState().socialNetworks)))
        // Guests stop here and no profile request is made.
        if (!isUserLoggedIn()) return
        scope.launch {
            // A failed fetch only shows an error; the stored profile stays as it was.
            runCatching { withContext(dispatchersProvider.ioDispatcher) { ownProfileRepository2.fetchProfile() } }
                .onSuccess { onProfileLoaded(it) }
                .onFailure { publish(Label.ShowError(it)) }
        }
    }

    /**
     * The message updates the state for the view; the label lets the host return the profile as
     * the screen's result.
     */
    private fun onProfileLoaded(profile: mobi.garlavel.rest.content.User) {
        dispatch(Message.ProfileChanged(profile))
        publish(Label.ProfileChanged(profile))
    }

    private fun onSettingClicked(settingType: SettingType, getState: () -> State) {
        val profile = getState().profile
        when (settingType) {
            // Dispatched even for a guest, with a null address.
            SettingType.Email -> dispatch(Message.PendingRequestChanged(PendingRequest.ChangeEmail(profile?.email)))
            SettingType.Phone -> dispatch(Message.PendingRequestChanged(PendingRequest.ChangePhone(profile?.phone)))
            // Privacy needs a loaded profile, so for a guest this tap does nothing.
            SettingType.Privacy -> profile?.let { dispatch(Message.PendingRequestChanged(PendingRequest.ChangePrivacy(it))) }
            SettingType.NotificationsFilter -> dispatch(Message.PendingRequestChanged(PendingRequest.NotificationsFilter))
            SettingType.ActivityFilter -> dispatch(Message.PendingRequestChanged(PendingRequest.ActivityFilter))
            SettingType.Country -> publish(Label.ShowRegionChooser)
            SettingType.PrivacyNotice -> showPrivacyNotice()
            // Without a profile or an e-mail, the tap does nothing.
            SettingType.ResetPassword -> profile?.email?.let { resetPassword(it, getState) }
            is SettingType.Social -> onSocialClicked(settingType.networkId, getState)
        }
    }

    private fun showPrivacyNotice() {
        scope.launch {
            // Only the first privacy state is taken; a stream that completes empty makes
            // firstOrError fail, and that is shown as an error.
            runCatching { privacyController.getPrivacyState().firstOrError().await() }
                .onSuccess { publish(Label.ShowPrivacyNotice(it)) }
                .onFailure { publish(Label.ShowError(it)) }
        }
    }

    private fun resetPassword(email: String, getState: () -> State) {
        // Ignores taps while another request's progress is still shown.
        if (getState().isInProgress) return
        runWithProgress(
            request = { ownProfileRepository2.changePassword(email) },
            onSuccess = { publish(Label.PasswordResetSent) }
        )
    }

    private fun onSocialClicked(networkId: String, getState: () -> State) {
        val state = getState()
        if (state.isInProgress) return
        // A network missing from the list counts as unlinked, so tapping it starts linking.
        val network = state.socialNetworks.firstOrNull { it.id == networkId } ?: SocialNetwork(networkId, false)
        if (network.isConnected) {
            // The candidate is kept in state so that a later ConfirmDetach knows which network to
            // unlink.
            dispatch(Message.DetachCandidateChanged(network))
            publish(Label.ShowDetachConfirmation(network))
        } else {
            attach(network, getState)
        }
    }

    private fun attach(network: SocialNetwork, getState: () -> State) {
        val authenticator = authenticatorsProvider.getAuthenticator(network.id) ?: return
        scope.launch {
            // Sign-in runs without the progress indicator; a failure or error from the provider is
            // shown and ends the flow.
            val token = runCatching { socialTokenProvider.requestToken(authenticator).firstOrError().await() }
                .getOrElse {
                    publish(Label.ShowError(it))
                    return@launch
                }
            // Null when the network returned no uid or no token.
            val processed = postProcessorsProvider.process(network.id, token)
            if (processed == null) {
                publish(Label.ShowError(IllegalStateException("No token from ${network.id}")))
                return@launch
            }
            // Progress covers only the server call, after the token is in hand.
            runWithProgress(
                request = {
                    ownProfileRepository2.putSocials(network.id, processed.clientId, processed.clientToken,
                        processed.clientTokenSecret, false)
                },
                onSuccess = { updateNetwork(network.copy(isConnected = true), getState) }
            )
        }
    }

    private fun detach(network: SocialNetwork, getState: () -> State) {
        // Cleared first, so that a refused unlink does not leave a stale candidate behind.
        dispatch(Message.DetachCandidateChanged(null))
        val connectedCount = getState().socialNetworks.count { it.isConnected }
        // Example: with social registration on, links fb=true and gp=false give a count of 1; with
        // a null or empty e-mail the unlink is refused, but with any e-mail set it proceeds.
        if (socialRegCriterion.get().isSocialRegEnabled() && connectedCount <= 1 && getState().profile?.email.isNullOrEmpty()) {
            publish(Label.ShowError(IllegalStateException("The last social network of the account cannot be unlinked")))
            return
        }
        runWithProgress(
            request = { ownProfileRepository2.removeSocialNetwork(network.id) },
            onSuccess = { updateNetwork(network.copy(isConnected = false), getState) }
        )
    }

    private fun updateNetwork(network: SocialNetwork, getState: () -> State) {
        // Replaces the entry by id; if that id is no longer listed, the list is left unchanged.
        dispatch(Message.SocialNetworksChanged(getState().socialNetworks.map { if (it.id == network.id) network else it }))
    }

    /**
     * Another region changes the content and the chats; the chats of the old region are dropped.
     */
    private fun chooseCountry(region: Region) {
        // Picking the current region does nothing, so chats are not cleared needlessly.
        if (region == regionManager.currentRegion) return
        regionManager.identifyRegion(region)
        scope.launch {
            // CountryChosen is published only after the chat data is cleared on IO.
            withContext(dispatchersProvider.ioDispatcher) { chatDataCleaner.clearData() }
            publish(Label.CountryChosen)
        }
    }

    private fun runWithProgress(request: suspend () -> Unit, onSuccess: () -> Unit) {
        scope.launch {
            // Progress is switched on in both state and label, so the state guard and the view
            // agree.
            dispatch(Message.ProgressChanged(true))
            publish(Label.ShowProgress)
            val result = runCatching { withContext(dispatchersProvider.ioDispatcher) { request() } }
            // Progress is turned off before the outcome is handled, so the indicator is hidden
            // before any success label or error snackbar.
            dispatch(Message.ProgressChanged(false))
            publish(Label.HideProgress)
            result
                .onSuccess { onSuccess() }
                .onFailure { publish(Label.ShowError(it)) }
        }
    }
}
