package mobi.garlavel.profile.settings.mvi.domain.store

import com.arkivanov.mvikotlin.core.store.Store
import mobi.garlavel.privacy.PrivacyState
import mobi.garlavel.profile.settings.mvi.domain.entity.SocialNetwork
import mobi.garlavel.profile.settings.mvi.ui.model.SettingType
import mobi.garlavel.profile.settings.mvi.utils.contracts.ContractResult
import mobi.garlavel.rest.content.Region
import mobi.garlavel.rest.content.User

/**
 * The profile settings: the account's e-mail, phone, password and privacy, the linked social
 * networks, the country and the filters. Screens of their own (e-mail, phone, privacy, filters)
 * are asked for through the pending request, which the host opens and then clears.
 */
interface SettingsStore : Store<SettingsStore.Intent, SettingsStore.State, SettingsStore.Label> {

    sealed class Intent {
        object Refresh : Intent()
        data class ClickSetting(val settingType: SettingType) : Intent()
        data class ChooseCountry(val region: Region) : Intent()
        object ConfirmDetach : Intent()
        object CancelDetach : Intent()
        data class HandleResult(val result: ContractResult) : Intent()
        object PendingRequestHandled : Intent()
    }

    sealed class Message {
        data class ProfileChanged(val profile: User?) : Message()
        data class SocialNetworksChanged(val socialNetworks: List<SocialNetwork>) : Message()
        data class ProgressChanged(val isInProgress: Boolean) : Message()
        data class PendingRequestChanged(val pendingRequest: PendingRequest?) : Message()
        data class DetachCandidateChanged(val socialNetwork: SocialNetwork?) : Message()
    }

    sealed class Label {
        object ShowProgress : Label()
        object HideProgress : Label()
        data class ShowDetachConfirmation(val socialNetwork: SocialNetwork) : Label()
        data class ShowError(val error: Throwable) : Label()
        object PasswordResetSent : Label()
        object ShowRegionChooser : Label()
        data class ShowPrivacyNotice(val privacyState: PrivacyState) : Label()
        object CountryChosen : Label()
        data class ProfileChanged(val profile: User) : Label()
    }

    /**
     * A screen the host has to open for the store.
     */
    sealed class PendingRequest {
        data class ChangeEmail(val email: String?) : PendingRequest()
        data class ChangePhone(val phone: String?) : PendingRequest()
        data class ChangePrivacy(val profile: User) : PendingRequest()
        object NotificationsFilter : PendingRequest()
        object ActivityFilter : PendingRequest()
    }

    /**
     * profile: null for a guest. detachCandidate: the network whose unlinking waits for the user's
     * confirmation.
     */
    data class State(
        val profile: User?,
        val socialNetworks: List<SocialNetwork>,
        val isInProgress: Boolean,
        val pendingRequest: PendingRequest?,
        val detachCandidate: SocialNetwork?
    )
}
