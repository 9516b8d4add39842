/*
 * Declares the popup store's contract: intents come in from the view, messages pass from executor
 * to reducer, and labels go out as one-shot events.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store

import com.arkivanov.mvikotlin.core.store.Store

interface AppHibernationPopupStore : Store<AppHibernationPopupStore.Intent, AppHibernationPopupStore.State, AppHibernationPopupStore.Label> {

    sealed class Label {
        object Exit : Label()
        object RequestPermission : Label()
    }

    sealed class Message {
        data class UpdateStatus(val isGranted: Boolean) : Message()
    }

    /**
     * isGranted starts false and changes only when an UpdateStatus intent is dispatched through
     * the executor.
     */
    data class State(
        val isGranted: Boolean = false
    )

    sealed class Intent {
        object RequestPermission : Intent()
        data class UpdateStatus(val isGranted: Boolean) : Intent()
    }

}
