package mobi.garlavel.support.datadeletion.mvi.domain.store

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize

/**
 * The data deletion request: a signed-in user asks to delete the account's data; a guest gives
 * the e-mail of the account, or asks to delete the data tied to this device (the request without
 * an account). Every request is confirmed first.
 */
interface DataDeletionStore : Store<DataDeletionStore.Intent, DataDeletionStore.State, DataDeletionStore.Label> {

    sealed class Intent {
        data class ChangeEmail(val email: String?) : Intent()
        object CreateRequest : Intent()
        object CreateRequestWithoutAuth : Intent()
        object ConfirmRequest : Intent()
        object CancelRequest : Intent()
    }

    sealed class Message {
        data class EmailChanged(val email: String?, val isEmailValid: Boolean) : Message()
        data class RequestWithoutAuthChanged(val isDdrRequestWithoutAuth: Boolean) : Message()
        data class ProgressChanged(val isInProgress: Boolean) : Message()
        data class RequestFailed(val errorMessage: String?) : Message()
    }

    sealed class Label {
        object ShowProgress : Label()
        object HideProgress : Label()
        object ShowAttention : Label()
        object ShowSuccess : Label()
        object ShowFail : Label()
        data class ShowSnackbar(val message: String) : Label()
    }

    /**
     * isDdrRequestWithoutAuth: the guest chose the request without an account. errorMessage: why
     * the last request failed.
     */
    @Parcelize
    data class State(
        val isUserLoggedIn: Boolean,
        val isDdrRequestWithoutAuth: Boolean,
        val email: String?,
        val isEmailValid: Boolean,
        val errorMessage: String?,
        val isInProgress: Boolean
    ) : Parcelable
}
