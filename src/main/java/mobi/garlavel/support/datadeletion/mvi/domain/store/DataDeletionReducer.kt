/*
 * Folds each executor message into a copy of the state and changes only the fields that message
 * carries. For example, ProgressChanged(true) sets isInProgress and keeps the e-mail, the validity
 * flag and the error message as they were.
 */
package mobi.garlavel.support.datadeletion.mvi.domain.store

import com.arkivanov.mvikotlin.core.store.Reducer
import mobi.garlavel.support.datadeletion.mvi.domain.store.DataDeletionStore.Message
import mobi.garlavel.support.datadeletion.mvi.domain.store.DataDeletionStore.State

internal object DataDeletionReducer : Reducer<State, Message> {

    override fun State.reduce(msg: Message): State = when (msg) {
        is Message.EmailChanged -> copy(email = msg.email, isEmailValid = msg.isEmailValid)
        is Message.RequestWithoutAuthChanged -> copy(isDdrRequestWithoutAuth = msg.isDdrRequestWithoutAuth)
        is Message.ProgressChanged -> copy(isInProgress = msg.isInProgress)
        is Message.RequestFailed -> copy(errorMessage = msg.errorMessage)
    }
}
