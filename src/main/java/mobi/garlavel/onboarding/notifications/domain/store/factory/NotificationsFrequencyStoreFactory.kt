/*
 * Creates the notifications store, or returns the one already kept in the instance keeper under
 * the store's class key. The MVIKotlin-built store gets an empty initial state, a fresh executor
 * with prefs and the permission repository, and the object reducer. An anonymous object delegates
 * the store interface to it, so the result has the screen's own store type.
 */
package mobi.garlavel.onboarding.notifications.domain.store.factory

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.onboarding.notifications.domain.repository.PostNotificationsPermissionStateRepository
import mobi.garlavel.onboarding.notifications.domain.store.NotificationsFrequencyExecutor
import mobi.garlavel.onboarding.notifications.domain.store.NotificationsFrequencyReducer
import mobi.garlavel.onboarding.notifications.domain.store.NotificationsFrequencyStore
import mobi.garlavel.onboarding.notifications.di.scope.NotificationsFrequencyFeatureScope
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

/**
 * Scoped to the component, so every injection within one screen graph shares this factory.
 */
@NotificationsFrequencyFeatureScope
class NotificationsFrequencyStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val instanceKeeper: InstanceKeeper,
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val prefs: Prefs,
    private val permissionStateRepository: PostNotificationsPermissionStateRepository
) {

    /**
     * One store is kept in the InstanceKeeper, so a recreated screen gets the same store back.
     */
    fun create(): NotificationsFrequencyStore =
        instanceKeeper.getStore(NotificationsFrequencyStore::class) {
            // The lambda runs only when the keeper has no store under this key. A new executor is
            // therefore made only with a new store, and the qualified class name labels that store
            // for the factory.
            object : NotificationsFrequencyStore,
                Store<NotificationsFrequencyStore.Intent, NotificationsFrequencyStore.State, NotificationsFrequencyStore.Label> by storeFactory.create(
                    name = NotificationsFrequencyStore::class.qualifiedName,
                    initialState = NotificationsFrequencyStore.State(),
                    executorFactory = {
                        NotificationsFrequencyExecutor(prefs, permissionStateRepository, dispatchersProvider)
                    },
                    reducer = NotificationsFrequencyReducer
                ) {}
        }
}
