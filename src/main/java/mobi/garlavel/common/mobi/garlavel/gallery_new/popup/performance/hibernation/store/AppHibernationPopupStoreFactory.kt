/*
 * Supplies the popup store and keeps it in the InstanceKeeper under the AppHibernationPopupStore
 * class key. Repeated create() calls return the same instance while the keeper holds it.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

/**
 * storeFactory and dispatchersProvider are internal so that StoreWrapper can read them when it
 * builds the delegate.
 */
class AppHibernationPopupStoreFactory @Inject constructor(
    internal val storeFactory: StoreFactory,
    private val instanceKeeper: InstanceKeeper,
    internal val dispatchersProvider: CoroutinesDispatchersProvider) {
    fun create(): AppHibernationPopupStore = instanceKeeper.getStore(AppHibernationPopupStore::class, this::createStore)

    internal fun createStore(): AppHibernationPopupStore = StoreWrapper(this)
}
