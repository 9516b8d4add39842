/*
 * Builds the executor for the poll popup store. Each call creates a new PollPopupExecutor wired
 * with the analytics, experiment manager and dispatcher provider that PollPopupStoreFactory holds,
 * so the store only needs that factory to get them.
 */
package mobi.garlavel.gallery_new.poll_popup.store

import com.arkivanov.mvikotlin.core.store.Executor
import mobi.garlavel.gallery_new.poll_popup.store.PollPopupStore.Intent
import mobi.garlavel.gallery_new.poll_popup.store.PollPopupStore.Label
import mobi.garlavel.gallery_new.poll_popup.store.PollPopupStore.Message
import mobi.garlavel.gallery_new.poll_popup.store.PollPopupStore.State

internal class ExecutorFactory(
    private val factory: PollPopupStoreFactory
) : () -> Executor<Intent, Unit, State, Message, Label> {

    /**
     * Nothing is cached here, so every invocation yields a separate executor.
     */
    override fun invoke(): Executor<Intent, Unit, State, Message, Label> {
        return PollPopupExecutor(
            analytics = factory.analytics,
            experimentManager = factory.experimentManager,
            dispatchersProvider = factory.dispatchersProvider
        )
    }
}
