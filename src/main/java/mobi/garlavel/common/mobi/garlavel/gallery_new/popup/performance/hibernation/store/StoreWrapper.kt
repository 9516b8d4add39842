/*
 * Gives the generic store built by StoreFactory the AppHibernationPopupStore type by delegating
 * every Store member to it. The delegate is created once, when the wrapper is constructed.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store

import com.arkivanov.mvikotlin.core.store.Store
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store.AppHibernationPopupStore.Intent
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store.AppHibernationPopupStore.Label
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store.AppHibernationPopupStore.State

/**
 * The store is named after the interface's qualified name and starts from a default State. Its
 * executor is made through a lambda using the creating factory's dispatchers provider.
 */
internal class StoreWrapper(factory: AppHibernationPopupStoreFactory) : AppHibernationPopupStore, Store<Intent, State, Label> by factory.storeFactory.create(
    name = AppHibernationPopupStore::class.qualifiedName, initialState = AppHibernationPopupStore.State(), executorFactory = { AppHibernationPopupExecutor(factory.dispatchersProvider) }, reducer = AppHibernationPopupReducer) {

}
