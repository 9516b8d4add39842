/*
 * Applies messages to popup state as a pure function: an UpdateStatus message yields a copy of the
 * current State with isGranted replaced.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store

import com.arkivanov.mvikotlin.core.store.Reducer
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store.AppHibernationPopupStore.Message
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store.AppHibernationPopupStore.State

object AppHibernationPopupReducer : Reducer<State, Message> {
    override fun State.reduce(msg: Message): State {
        // The when is exhaustive over the sealed Message class, so a new message type will not
        // compile until it is handled here.
        return when (msg) {
            is Message.UpdateStatus -> copy(isGranted = msg.isGranted)
        }
    }
}
