/*
 * Supplies the AppStartupController binding by fetching the application from its provider and
 * handing it to AppModule's provideGarlaVelStartupController. The binding is unscoped, so each
 * get() asks the module again. create() and the constructor only store the module and the
 * provider, and the static method lets callers invoke the module with an application they already
 * hold.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.GarlaVelApplication;
import mobi.garlavel.app.start.AppStartupController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideGarlaVelStartupControllerFactory implements Factory<AppStartupController> {
  private final AppModule module;

  /**
   * Read only inside get(), so the application is not resolved when the factory is built.
   */
  private final Provider<GarlaVelApplication> applicationProvider;

  public AppModule_ProvideGarlaVelStartupControllerFactory(
      AppModule module, Provider<GarlaVelApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppStartupController get() {
    // The application is resolved on each call rather than once at construction, which defers it
    // until a controller is actually requested.
    return provideGarlaVelStartupController(module, applicationProvider.get());
  }

  public static AppModule_ProvideGarlaVelStartupControllerFactory create(
      AppModule module, Provider<GarlaVelApplication> applicationProvider) {
    return new AppModule_ProvideGarlaVelStartupControllerFactory(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideGarlaVelStartupController(GarlaVelApplication)}. */
  public static AppStartupController provideGarlaVelStartupController(
      AppModule instance, GarlaVelApplication application) {
    // A null from the module method is rejected here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGarlaVelStartupController(application));
  }
}
