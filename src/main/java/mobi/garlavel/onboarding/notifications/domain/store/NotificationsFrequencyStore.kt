package mobi.garlavel.onboarding.notifications.domain.store

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import mobi.garlavel.onboarding.notifications.domain.entity.PermissionState

/**
 * The onboarding step where the user picks how often to be notified; the choice is followed by the
 * request for the notifications permission.
 */
interface NotificationsFrequencyStore :
    Store<NotificationsFrequencyStore.Intent, NotificationsFrequencyStore.State, NotificationsFrequencyStore.Label> {

    sealed class Intent {
        class OnFrequencyChosen(val frequency: Frequency) : Intent()
        class OnPermissionStateChanged(val isGranted: Boolean) : Intent()
    }

    enum class Frequency {
        LOW,
        MEDIUM,
        HIGH
    }

    @Parcelize
    data class State(
        val chosenFrequency: Frequency? = null
    ) : Parcelable

    sealed class Message {
        class FrequencyChosen(val frequency: Frequency) : Message()
    }

    sealed class Label {
        class RequestPermissionForShowingNotifications(val cachedPermissionState: PermissionState) : Label()
        object FeatureShouldBeFinished : Label()
    }
}
