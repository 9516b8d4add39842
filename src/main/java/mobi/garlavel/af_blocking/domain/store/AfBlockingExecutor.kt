/*
 * Waits for AppsFlyer's install attribution on the main dispatcher. The bootstrapper's action
 * starts the wait; afterwards the message sets the received flag in state and the label tells the
 * screen to finish.
 */
package mobi.garlavel.af_blocking.domain.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withTimeoutOrNull
import mobi.garlavel.af_blocking.domain.store.AfBlockingStore.Action
import mobi.garlavel.af_blocking.domain.store.AfBlockingStore.Intent
import mobi.garlavel.af_blocking.domain.store.AfBlockingStore.Label
import mobi.garlavel.af_blocking.domain.store.AfBlockingStore.Message
import mobi.garlavel.af_blocking.domain.store.AfBlockingStore.State
import mobi.garlavel.analytics.ab.AfStatusBlockingExperimentManager
import mobi.garlavel.analytics.flyer.AppsFlyerLogger
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class AfBlockingExecutor @Inject constructor(
    private val appsFlyerLogger: AppsFlyerLogger,
    private val afStatusBlockingExperimentManager: AfStatusBlockingExperimentManager,
    dispatchersProvider: CoroutinesDispatchersProvider
) : CoroutineExecutor<Intent, Action, State, Message, Label>(dispatchersProvider.mainDispatcher) {

    override fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            Action.WaitForAfStatus -> waitForAfStatus(getState)
        }
    }

    override fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            // The only intent does nothing.
            Intent.OnStoreIsLaunched -> Unit
        }
    }

    /**
     * A screen restored after the status came finishes at once, and so does one whose experiment
     * was turned off meanwhile. Otherwise the first install attribution ends the wait, or the
     * timeout does.
     */
    private fun waitForAfStatus(getState: () -> State) {
        // Either case publishes the label at once, without launching the wait.
        if (getState().isAfStatusReceived || !afStatusBlockingExperimentManager.isAfStatusBlockingEnabled) {
            publish(Label.FeatureShouldBeFinished)
            return
        }
        scope.launch {
            // withTimeoutOrNull gives null after 10 000 ms and its result is unused, so a timeout
            // and a real attribution lead to the same two steps below.
            withTimeoutOrNull(AF_STATUS_WAIT_TIMEOUT_MILLIS) {
                appsFlyerLogger.installAttributionObserver.asFlow().first()
            }
            // The received flag goes into state before the label is published, so a later read of
            // state sees it set.
            dispatch(Message.AfStatusReceived)
            publish(Label.FeatureShouldBeFinished)
        }
    }

    private companion object {
        /**
         * 10 000 ms, that is 10 seconds.
         */
        const val AF_STATUS_WAIT_TIMEOUT_MILLIS = 10_000L
    }
}
