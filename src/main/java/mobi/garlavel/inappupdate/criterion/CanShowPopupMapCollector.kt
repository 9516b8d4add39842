/*
 * Emits true for each store state with a non-null update status, otherwise false; a non-State
 * value fails the cast.
 */
package mobi.garlavel.inappupdate.criterion

import kotlinx.coroutines.flow.FlowCollector
import mobi.garlavel.inappupdate.store.InAppUpdatesStore

class CanShowPopupMapCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as InAppUpdatesStore.State
        downstream.emit(state.updateStatus != null)
    }
}
