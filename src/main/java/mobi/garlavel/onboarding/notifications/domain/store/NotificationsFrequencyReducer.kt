/*
 * Applies the only store message by copying the chosen frequency into state. The previous choice,
 * or null, is replaced.
 */
package mobi.garlavel.onboarding.notifications.domain.store

import com.arkivanov.mvikotlin.core.store.Reducer
import mobi.garlavel.onboarding.notifications.domain.store.NotificationsFrequencyStore.Message
import mobi.garlavel.onboarding.notifications.domain.store.NotificationsFrequencyStore.State

object NotificationsFrequencyReducer : Reducer<State, Message> {
    override fun State.reduce(msg: Message): State = when (msg) {
        is Message.FrequencyChosen -> copy(chosenFrequency = msg.frequency)
    }
}
