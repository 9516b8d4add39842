package mobi.garlavel.inappupdate.store

import android.app.Activity
import com.arkivanov.mvikotlin.core.store.Store
import mobi.garlavel.inappupdate.UpdateType

/**
 * Asks the store (Google Play) once, on start, whether an update of the app is on offer, and runs
 * the update flow the user accepts.
 */
interface InAppUpdatesStore : Store<InAppUpdatesStore.Intent, InAppUpdatesStore.State, InAppUpdatesStore.Label> {

    sealed interface Intent {
        /** The user accepted the offer: the store's update flow starts over this activity. */
        class StartUpdate(val activity: Activity) : Intent

        /** The user turned the offer down; this store does not offer it again. */
        object SkipUpdate : Intent

        /** Installs a downloaded flexible update, which restarts the app. */
        object CompleteUpdate : Intent
    }

    /**
     * isUpdateChecked: the store answered; isUpdateFailed: asking it failed. updateStatus is the
     * update on offer, null when there is none or it was skipped.
     */
    data class State(
        val isUpdateChecked: Boolean = false,
        val isUpdateFailed: Boolean = false,
        val updateStatus: UpdateStatus? = null
    )

    data class UpdateStatus(
        val updateType: UpdateType,
        val availableVersionCode: Int,
        val isDownloaded: Boolean = false
    )

    sealed interface Label {
        /** A flexible update finished downloading and waits for CompleteUpdate. */
        object UpdateDownloaded : Label
    }
}
