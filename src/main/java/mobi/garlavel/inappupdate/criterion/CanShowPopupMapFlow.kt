/*
 * Exposes the store's state flow as a Boolean flow, collecting upstream through
 * CanShowPopupMapCollector, one Boolean per state.
 */
package mobi.garlavel.inappupdate.criterion

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mobi.garlavel.inappupdate.store.InAppUpdatesStore

class CanShowPopupMapFlow(private val upstream: Flow<InAppUpdatesStore.State>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CanShowPopupMapCollector(collector))
    }
}
