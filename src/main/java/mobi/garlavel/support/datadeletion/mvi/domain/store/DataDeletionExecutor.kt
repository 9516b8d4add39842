/*
 * Turns the screen's intents into state messages and one-shot labels. An e-mail edit is validated
 * at once. CreateRequest only asks for confirmation, while ConfirmRequest sends the request:
 * account-bound when the user is signed in, by e-mail otherwise. Both network paths share the same
 * start and stop of progress. They leave the main dispatcher only for the call itself, so messages
 * and labels are emitted on the main one.
 */
package mobi.garlavel.support.datadeletion.mvi.domain.store

import co.`milavia`.auth.util.AuthHelper
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.garlavel.support.datadeletion.mvi.domain.repository.DataDeletionRequestRepository
import mobi.garlavel.support.datadeletion.mvi.domain.store.DataDeletionStore.Intent
import mobi.garlavel.support.datadeletion.mvi.domain.store.DataDeletionStore.Label
import mobi.garlavel.support.datadeletion.mvi.domain.store.DataDeletionStore.Message
import mobi.garlavel.support.datadeletion.mvi.domain.store.DataDeletionStore.State
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

/**
 * Runs the requests on the IO dispatcher and reports them with labels: a progress while one runs,
 * then the success or the fail screen. The request without an account is allowed only when the
 * server says this device may send one; otherwise the reason is shown.
 */
internal class DataDeletionExecutor(
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val repository: DataDeletionRequestRepository
) : CoroutineExecutor<Intent, Nothing, State, Message, Label>(dispatchersProvider.mainDispatcher) {

    override fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.ChangeEmail -> dispatch(
                Message.EmailChanged(intent.email, AuthHelper.checkMail(intent.email.orEmpty()) == AuthHelper.AuthErrorType.NONE)
            )
            Intent.CreateRequest -> publish(Label.ShowAttention)
            Intent.CreateRequestWithoutAuth -> checkRequestWithoutAuth(getState)
            Intent.ConfirmRequest -> sendRequest(getState())
            // Clears only the no-account choice; the e-mail and the last error stay.
            Intent.CancelRequest -> dispatch(Message.RequestWithoutAuthChanged(false))
        }
    }

    private fun checkRequestWithoutAuth(getState: () -> State) {
        // A second tap while a call runs is ignored; isInProgress guards against parallel calls.
        if (getState().isInProgress) return
        scope.launch {
            startProgress()
            val result = runCatching {
                withContext(dispatchersProvider.ioDispatcher) { repository.getNoAccountDataDeletionRequestStatus() }
            }
            // Progress stops before either outcome, so the hide label comes before the attention
            // or snackbar label.
            stopProgress()
            result
                .onSuccess {
                    dispatch(Message.RequestWithoutAuthChanged(true))
                    publish(Label.ShowAttention)
                }
                .onFailure { error ->
                    dispatch(Message.RequestFailed(error.message))
                    // A failure with a null or empty message still updates the state but shows no
                    // snackbar.
                    error.message?.takeIf { it.isNotEmpty() }?.let { publish(Label.ShowSnackbar(it)) }
                }
        }
    }

    /**
     * Uses one snapshot, so the login flag and e-mail sent are those at the confirm tap, even if
     * the state changes during the call.
     */
    private fun sendRequest(state: State) {
        if (state.isInProgress) return
        scope.launch {
            startProgress()
            val result = runCatching {
                withContext(dispatchersProvider.ioDispatcher) {
                    if (state.isUserLoggedIn) {
                        repository.dataDeletionRequest()
                    } else {
                        // A null e-mail is sent as an empty string.
                        repository.noAccountDataDeletionRequest(state.email.orEmpty())
                    }
                }
            }
            stopProgress()
            result
                .onSuccess { publish(Label.ShowSuccess) }
                .onFailure { error ->
                    dispatch(Message.RequestFailed(error.message))
                    // Unlike the status check, a failed request publishes the fail screen whatever
                    // its message is.
                    publish(Label.ShowFail)
                }
        }
    }

    /**
     * The message comes before the label, so the state shows progress before the view is told to.
     */
    private fun startProgress() {
        dispatch(Message.ProgressChanged(true))
        publish(Label.ShowProgress)
    }

    private fun stopProgress() {
        dispatch(Message.ProgressChanged(false))
        publish(Label.HideProgress)
    }
}
