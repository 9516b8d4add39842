/*
 * Wraps the store's state flow so each collector gets only states whose update check has finished,
 * by routing emissions through CanShowPopupFilterCollector.
 */
package mobi.garlavel.inappupdate.criterion

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mobi.garlavel.inappupdate.store.InAppUpdatesStore

class CanShowPopupFilterFlow(private val upstream: Flow<InAppUpdatesStore.State>) : Flow<InAppUpdatesStore.State> {
    override suspend fun collect(collector: FlowCollector<InAppUpdatesStore.State>) {
        upstream.collect(CanShowPopupFilterCollector(collector))
    }
}
