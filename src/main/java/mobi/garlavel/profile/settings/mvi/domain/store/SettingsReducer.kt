/*
 * Applies each store message to the state as a copy in which exactly one field is replaced, with
 * no checks or merging of old and new values.
 */
package mobi.garlavel.profile.settings.mvi.domain.store

import com.arkivanov.mvikotlin.core.store.Reducer
import mobi.garlavel.profile.settings.mvi.domain.store.SettingsStore.Message
import mobi.garlavel.profile.settings.mvi.domain.store.SettingsStore.State

internal object SettingsReducer : Reducer<State, Message> {

    /**
     * The when is exhaustive over the sealed Message, so a new message type will not compile until
     * it is handled here.
     */
    override fun State.reduce(msg: Message): State = when (msg) {
        is Message.ProfileChanged -> copy(profile = msg.profile)
        is Message.SocialNetworksChanged -> copy(socialNetworks = msg.socialNetworks)
        is Message.ProgressChanged -> copy(isInProgress = msg.isInProgress)
        is Message.PendingRequestChanged -> copy(pendingRequest = msg.pendingRequest)
        is Message.DetachCandidateChanged -> copy(detachCandidate = msg.socialNetwork)
    }
}
