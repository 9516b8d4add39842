package mobi.garlavel.gallery_new.poll_popup.store

import com.arkivanov.mvikotlin.core.store.Store
import mobi.garlavel.gallery_new.poll_popup.store.PollPopupStore.Intent
import mobi.garlavel.gallery_new.poll_popup.store.PollPopupStore.Label
import mobi.garlavel.gallery_new.poll_popup.store.PollPopupStore.State

/**
 * Delegates every Store member to the store built by the factory's StoreFactory; the state starts
 * with the experiment's poll url.
 */
internal class PollPopupStoreImpl(
    storeFactory: PollPopupStoreFactory
) : PollPopupStore, Store<Intent, State, Label> by storeFactory.storeFactory.create(
    name = PollPopupStore::class.qualifiedName,
    initialState = State(url = storeFactory.experimentManager.url),
    executorFactory = ExecutorFactory(storeFactory),
    reducer = PollPopupReducer
)
