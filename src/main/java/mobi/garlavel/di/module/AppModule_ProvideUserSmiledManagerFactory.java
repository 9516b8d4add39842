/*
 * Supplies the singleton UserSmiledManager by calling AppModule.provideUserSmiledManager with a
 * Lazy session manager and an eagerly resolved experiments helper. The constructor and create()
 * just hold the module and two providers, and resolution happens in get(). The static helper turns
 * a null result from the module into a NullPointerException.
 */
package mobi.garlavel.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.items.elements.smile.UserSmiledManager;
import mobi.garlavel.gallery.items.elements.smile.UserSmiledSessionManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideUserSmiledManagerFactory implements Factory<UserSmiledManager> {
  private final AppModule module;

  private final Provider<UserSmiledSessionManager> sessionManagerProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public AppModule_ProvideUserSmiledManagerFactory(AppModule module,
      Provider<UserSmiledSessionManager> sessionManagerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public UserSmiledManager get() {
    // Only experimentsHelperProvider is resolved during this call. The UserSmiledSessionManager is
    // built on the manager's first Lazy.get() and reused after, which also keeps its construction
    // out of the manager's own creation path.
    return provideUserSmiledManager(module, DoubleCheck.lazy(sessionManagerProvider), experimentsHelperProvider.get());
  }

  public static AppModule_ProvideUserSmiledManagerFactory create(AppModule module,
      Provider<UserSmiledSessionManager> sessionManagerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new AppModule_ProvideUserSmiledManagerFactory(module, sessionManagerProvider, experimentsHelperProvider);
  }

  public static UserSmiledManager provideUserSmiledManager(AppModule instance,
      Lazy<UserSmiledSessionManager> sessionManager,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserSmiledManager(sessionManager, experimentsHelper));
  }
}
