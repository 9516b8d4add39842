/*
 * Builds StableLifecycleObserverStartup.Init from a deferred ApplicationController and an
 * AppServiceLocator that is fetched at once. get() wraps the controller provider in a memoizing
 * Lazy, resolves the locator, and passes both to newInstance, the single call site of the Init
 * constructor in this class. create() is the static equivalent of the public constructor.
 */
package mobi.garlavel.app.start.regular;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.controllers.ApplicationController;
import mobi.garlavel.di.service.AppServiceLocator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StableLifecycleObserverStartup_Init_Factory implements Factory<StableLifecycleObserverStartup.Init> {
  private final Provider<ApplicationController> applicationControllerProvider;

  private final Provider<AppServiceLocator> appServiceLocatorProvider;

  public StableLifecycleObserverStartup_Init_Factory(
      Provider<ApplicationController> applicationControllerProvider,
      Provider<AppServiceLocator> appServiceLocatorProvider) {
    this.applicationControllerProvider = applicationControllerProvider;
    this.appServiceLocatorProvider = appServiceLocatorProvider;
  }

  @Override
  public StableLifecycleObserverStartup.Init get() {
    // Unlike the splash and region factories, this one does not resolve the controller when the
    // Init is built; the controller is obtained the first time the Init calls get() on the Lazy
    // and reused after that. Every call makes a new Lazy, so whether two Init objects see the same
    // controller depends on the binding's scope.
    return newInstance(DoubleCheck.lazy(applicationControllerProvider), appServiceLocatorProvider.get());
  }

  public static StableLifecycleObserverStartup_Init_Factory create(
      Provider<ApplicationController> applicationControllerProvider,
      Provider<AppServiceLocator> appServiceLocatorProvider) {
    return new StableLifecycleObserverStartup_Init_Factory(applicationControllerProvider, appServiceLocatorProvider);
  }

  public static StableLifecycleObserverStartup.Init newInstance(
      Lazy<ApplicationController> applicationController, AppServiceLocator appServiceLocator) {
    return new StableLifecycleObserverStartup.Init(applicationController, appServiceLocator);
  }
}
