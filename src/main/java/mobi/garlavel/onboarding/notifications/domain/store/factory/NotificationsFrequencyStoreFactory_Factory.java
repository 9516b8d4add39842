/*
 * Builds NotificationsFrequencyStoreFactory objects for Dagger from five providers: a store
 * factory, an instance keeper, coroutine dispatchers, prefs and the post-notifications permission
 * state repository. create wraps the providers, and get pulls one value from each and hands them
 * to newInstance, which calls the constructor directly. The scope named in ScopeMetadata is only
 * recorded here; nothing in this class caches, so every get() builds a fresh object.
 */
package mobi.garlavel.onboarding.notifications.domain.store.factory;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.onboarding.notifications.domain.repository.PostNotificationsPermissionStateRepository;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.onboarding.notifications.di.scope.NotificationsFrequencyFeatureScope")
public final class NotificationsFrequencyStoreFactory_Factory implements Factory<NotificationsFrequencyStoreFactory> {
    /**
     * The providers are kept unresolved, so no dependency is fetched until get() runs. A null
     * provider is not checked here and only fails with a NullPointerException when get() is
     * called.
     */
    private final Provider<StoreFactory> storeFactoryProvider;
    private final Provider<InstanceKeeper> instanceKeeperProvider;
    private final Provider<CoroutinesDispatchersProvider> dispatchersProvider;
    private final Provider<Prefs> prefsProvider;
    private final Provider<PostNotificationsPermissionStateRepository> permissionStateRepositoryProvider;

    public NotificationsFrequencyStoreFactory_Factory(
        Provider<StoreFactory> storeFactoryProvider,
        Provider<InstanceKeeper> instanceKeeperProvider,
        Provider<CoroutinesDispatchersProvider> dispatchersProvider,
        Provider<Prefs> prefsProvider,
        Provider<PostNotificationsPermissionStateRepository> permissionStateRepositoryProvider
    ) {
        this.storeFactoryProvider = storeFactoryProvider;
        this.instanceKeeperProvider = instanceKeeperProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.prefsProvider = prefsProvider;
        this.permissionStateRepositoryProvider = permissionStateRepositoryProvider;
    }

    @Override
    public NotificationsFrequencyStoreFactory get() {
        // The arguments must stay in the constructor's parameter order, with StoreFactory and
        // InstanceKeeper first and PostNotificationsPermissionStateRepository last. The providers
        // are asked for their values in that same order.
        return newInstance(
            storeFactoryProvider.get(),
            instanceKeeperProvider.get(),
            dispatchersProvider.get(),
            prefsProvider.get(),
            permissionStateRepositoryProvider.get()
        );
    }

    public static NotificationsFrequencyStoreFactory_Factory create(
        Provider<StoreFactory> storeFactoryProvider,
        Provider<InstanceKeeper> instanceKeeperProvider,
        Provider<CoroutinesDispatchersProvider> dispatchersProvider,
        Provider<Prefs> prefsProvider,
        Provider<PostNotificationsPermissionStateRepository> permissionStateRepositoryProvider
    ) {
        return new NotificationsFrequencyStoreFactory_Factory(
            storeFactoryProvider,
            instanceKeeperProvider,
            dispatchersProvider,
            prefsProvider,
            permissionStateRepositoryProvider
        );
    }

    /**
     * Lets callers that already hold the five dependencies build the object without providers;
     * every value, including null, is passed straight to the constructor.
     */
    public static NotificationsFrequencyStoreFactory newInstance(
        StoreFactory storeFactory,
        InstanceKeeper instanceKeeper,
        CoroutinesDispatchersProvider dispatchers,
        Prefs prefs,
        PostNotificationsPermissionStateRepository permissionStateRepository
    ) {
        return new NotificationsFrequencyStoreFactory(
            storeFactory,
            instanceKeeper,
            dispatchers,
            prefs,
            permissionStateRepository
        );
    }
}
