/*
 * Builds ServerEndpoints from a RegionManager, the app Prefs and an Android UserManager through
 * AppModule.provideServerEndpoints. get() resolves the three dependencies in parameter order. The
 * static provideServerEndpoints then calls the module and throws a NullPointerException if it
 * returns null. Resolving the RegionManager pulls in its own Context, while its repository stays
 * deferred behind a Lazy.
 */
package mobi.garlavel.di.module;

import android.os.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.rest.retrofit.ServerEndpoints;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideServerEndpointsFactory implements Factory<ServerEndpoints> {
  private final AppModule module;

  private final Provider<RegionManager> regionManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<UserManager> userManagerProvider;

  public AppModule_ProvideServerEndpointsFactory(AppModule module,
      Provider<RegionManager> regionManagerProvider, Provider<Prefs> prefsProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.regionManagerProvider = regionManagerProvider;
    this.prefsProvider = prefsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ServerEndpoints get() {
    // All three dependencies are resolved eagerly and in this order before the module runs. A
    // failure while constructing any of them, such as the RegionManager, therefore surfaces here
    // rather than on first use of the endpoints.
    return provideServerEndpoints(module, regionManagerProvider.get(), prefsProvider.get(), userManagerProvider.get());
  }

  public static AppModule_ProvideServerEndpointsFactory create(AppModule module,
      Provider<RegionManager> regionManagerProvider, Provider<Prefs> prefsProvider,
      Provider<UserManager> userManagerProvider) {
    return new AppModule_ProvideServerEndpointsFactory(module, regionManagerProvider, prefsProvider, userManagerProvider);
  }

  public static ServerEndpoints provideServerEndpoints(AppModule instance,
      RegionManager regionManager, Prefs prefs, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideServerEndpoints(regionManager, prefs, userManager));
  }
}
