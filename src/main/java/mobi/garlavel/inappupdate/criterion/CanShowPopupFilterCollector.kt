package mobi.garlavel.inappupdate.criterion

import kotlinx.coroutines.flow.FlowCollector
import mobi.garlavel.inappupdate.store.InAppUpdatesStore

class CanShowPopupFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only states whose update check has finished (successfully or not) pass through
        val state = value as InAppUpdatesStore.State
        // States still waiting on the check are dropped, not held back.
        if (state.isUpdateChecked || state.isUpdateFailed) {
            downstream.emit(value)
        }
    }
}
