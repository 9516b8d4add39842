package mobi.garlavel.af_blocking.domain.store

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize

/**
 * Holds the onboarding on the first launch until AppsFlyer has told the app's install attribution,
 * or until the wait times out.
 */
interface AfBlockingStore : Store<AfBlockingStore.Intent, AfBlockingStore.State, AfBlockingStore.Label> {

    sealed class Intent {
        object OnStoreIsLaunched : Intent()
    }

    sealed class Action {
        object WaitForAfStatus : Action()
    }

    @Parcelize
    data class State(
        val isAfStatusReceived: Boolean = false
    ) : Parcelable

    sealed class Message {
        object AfStatusReceived : Message()
    }

    sealed class Label {
        object FeatureShouldBeFinished : Label()
    }
}
