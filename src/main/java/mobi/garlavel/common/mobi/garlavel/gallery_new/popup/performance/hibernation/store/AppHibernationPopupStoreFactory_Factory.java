/*
 * Builds AppHibernationPopupStoreFactory objects from three providers. Each get() call pulls a
 * StoreFactory, an InstanceKeeper and a CoroutinesDispatchersProvider from its providers and
 * passes them to newInstance, which calls the constructor. create only wraps the providers, so
 * building this factory fetches nothing. newInstance can also be called directly with ready
 * values, skipping the providers.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppHibernationPopupStoreFactory_Factory implements Factory<AppHibernationPopupStoreFactory> {
  /**
   * Providers are kept instead of values, so every get() asks them again; whether that returns a
   * shared or a fresh object depends on how each provider was bound.
   */
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<InstanceKeeper> instanceKeeperProvider;

  private final Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider;

  public AppHibernationPopupStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<InstanceKeeper> instanceKeeperProvider,
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.instanceKeeperProvider = instanceKeeperProvider;
    this.coroutinesDispatchersProvider = coroutinesDispatchersProvider;
  }

  @Override
  public AppHibernationPopupStoreFactory get() {
    // Arguments follow the constructor's parameter order, and Java evaluates them left to right,
    // so if a provider throws, the providers after it are never called.
    return newInstance(storeFactoryProvider.get(), instanceKeeperProvider.get(), coroutinesDispatchersProvider.get());
  }

  public static AppHibernationPopupStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<InstanceKeeper> instanceKeeperProvider,
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider) {
    return new AppHibernationPopupStoreFactory_Factory(storeFactoryProvider, instanceKeeperProvider, coroutinesDispatchersProvider);
  }

  public static AppHibernationPopupStoreFactory newInstance(StoreFactory storeFactory,
      InstanceKeeper instanceKeeper, CoroutinesDispatchersProvider coroutinesDispatchersProvider) {
    // Plain constructor call with no checks: a null argument is passed on as is.
    return new AppHibernationPopupStoreFactory(storeFactory, instanceKeeper, coroutinesDispatchersProvider);
  }
}
