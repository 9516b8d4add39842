/*
 * Turns popup intents into either a one-off label or a state change on the provider's main
 * dispatcher. RequestPermission is published as a label for the store's subscribers and leaves
 * state untouched. UpdateStatus is dispatched as a message that the reducer applies.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store.AppHibernationPopupStore.Intent
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store.AppHibernationPopupStore.Message
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store.AppHibernationPopupStore.State
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class AppHibernationPopupExecutor(
    dispatchersProvider: CoroutinesDispatchersProvider
) : CoroutineExecutor<Intent, Unit, State, Message, AppHibernationPopupStore.Label>(dispatchersProvider.mainDispatcher) {

    override fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            // Labels are emitted as events rather than kept in State, so each permission request
            // reaches subscribers again even if one came before.
            Intent.RequestPermission -> publish(AppHibernationPopupStore.Label.RequestPermission)
            is Intent.UpdateStatus -> dispatch(AppHibernationPopupStore.Message.UpdateStatus(intent.isGranted))
        }
    }
}
