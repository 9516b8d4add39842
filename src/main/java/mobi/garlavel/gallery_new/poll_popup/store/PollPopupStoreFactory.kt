/*
 * Supplies the poll popup store, keeping one instance per InstanceKeeper. It also exposes its
 * injected dependencies as internal fields, which the store implementation and ExecutorFactory
 * read back from this object.
 */
package mobi.garlavel.gallery_new.poll_popup.store

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.store.StoreFactory
import mobi.garlavel.gallery_new.poll_popup.PollPopupExperimentManager
import mobi.garlavel.gallery_new.poll_popup.analytics.PollPopupAnalytics
import mobi.garlavel.gallery_new.poll_popup.di.PollPopupFeatureScope
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import javax.inject.Inject

@PollPopupFeatureScope
class PollPopupStoreFactory @Inject constructor(
    internal val storeFactory: StoreFactory,
    private val instanceKeeper: InstanceKeeper,
    internal val dispatchersProvider: CoroutinesDispatchersProvider,
    internal val analytics: PollPopupAnalytics,
    internal val experimentManager: PollPopupExperimentManager
) {

    fun create(): PollPopupStore =
        instanceKeeper.getStore(key = PollPopupStore::class) { createStore() }

    private fun createStore(): PollPopupStore =
        PollPopupStoreImpl(
            storeFactory = this
        )
}
