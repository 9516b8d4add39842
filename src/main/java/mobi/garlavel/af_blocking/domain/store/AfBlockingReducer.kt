/*
 * The only state change of the store: it sets the received flag.
 */
package mobi.garlavel.af_blocking.domain.store

import com.arkivanov.mvikotlin.core.store.Reducer
import mobi.garlavel.af_blocking.domain.store.AfBlockingStore.Message
import mobi.garlavel.af_blocking.domain.store.AfBlockingStore.State

object AfBlockingReducer : Reducer<State, Message> {
    override fun State.reduce(msg: Message): State = when (msg) {
        // A second message leaves the flag true.
        Message.AfStatusReceived -> copy(isAfStatusReceived = true)
    }
}
