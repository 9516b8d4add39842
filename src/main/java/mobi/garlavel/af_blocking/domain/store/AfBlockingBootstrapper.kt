/*
 * Starts the store by dispatching the one wait action when the store boots.
 */
package mobi.garlavel.af_blocking.domain.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper
import javax.inject.Inject

class AfBlockingBootstrapper @Inject constructor() : CoroutineBootstrapper<AfBlockingStore.Action>() {

    override fun invoke() {
        // The executor turns this action into the wait.
        dispatch(AfBlockingStore.Action.WaitForAfStatus)
    }
}
