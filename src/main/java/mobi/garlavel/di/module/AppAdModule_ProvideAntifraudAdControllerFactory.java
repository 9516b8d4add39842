/*
 * Supplies a ProtectiveAdController from AppAdModule.provideAntifraudAdController. It passes the
 * experiments helper resolved, but ProtectiveAdControllerImpl only as a Lazy. The implementation
 * is therefore built only if the module, or what it returns, calls get() on that Lazy.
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

import mobi.garlavel.ads.antifraud.ProtectiveAdController;
import mobi.garlavel.ads.antifraud.ProtectiveAdControllerImpl;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

/**
 * The empty ScopeMetadata means the binding is unscoped. Every get() makes a new Lazy and calls
 * the module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppAdModule_ProvideAntifraudAdControllerFactory implements Factory<ProtectiveAdController> {
  private final AppAdModule module;

  /**
   * Kept as a Provider so that each get() can wrap it in a new DoubleCheck Lazy.
   */
  private final Provider<ProtectiveAdControllerImpl> controllerProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public AppAdModule_ProvideAntifraudAdControllerFactory(AppAdModule module,
      Provider<ProtectiveAdControllerImpl> controllerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public ProtectiveAdController get() {
    // DoubleCheck.lazy creates the implementation on the Lazy's first get() and returns that same
    // instance afterwards, but only within this one returned controller.
    return provideAntifraudAdController(module, DoubleCheck.lazy(controllerProvider), experimentsHelperProvider.get());
  }

  public static AppAdModule_ProvideAntifraudAdControllerFactory create(AppAdModule module,
      Provider<ProtectiveAdControllerImpl> controllerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new AppAdModule_ProvideAntifraudAdControllerFactory(module, controllerProvider, experimentsHelperProvider);
  }

  public static ProtectiveAdController provideAntifraudAdController(AppAdModule instance,
      Lazy<ProtectiveAdControllerImpl> controller,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // ProtectiveAdController from here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideAntifraudAdController(controller, experimentsHelper));
  }
}
