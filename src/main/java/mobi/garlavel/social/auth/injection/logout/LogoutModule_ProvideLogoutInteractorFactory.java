package mobi.garlavel.social.auth.injection.logout;

import android.app.Activity;

import co.milavia.auth.logout.ILogoutInteractor;
import co.milavia.bricks.rx.Initializer;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.social.auth.logout.util.CommonLogoutActions;
import mobi.garlavel.util.google.PlayServicesAvailabilityController;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class LogoutModule_ProvideLogoutInteractorFactory implements Factory<ILogoutInteractor> {
  private final LogoutModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<CommonLogoutActions> actionsProvider;

  private final Provider<PlayServicesAvailabilityController> controllerProvider;

  private final Provider<Initializer> initializerProvider;

  public LogoutModule_ProvideLogoutInteractorFactory(LogoutModule module,
      Provider<Activity> activityProvider, Provider<CommonLogoutActions> actionsProvider,
      Provider<PlayServicesAvailabilityController> controllerProvider,
      Provider<Initializer> initializerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.actionsProvider = actionsProvider;
    this.controllerProvider = controllerProvider;
    this.initializerProvider = initializerProvider;
  }

  /**
   * Creates an instance of the type this factory provides.
   *
   * @return this factory's object
   */
  @Override
  public ILogoutInteractor get() {
    // The Initializer is passed as a Lazy: it is not obtained until the interactor first calls
    // get() on it, and that same instance is returned on every later call. A new Lazy is built on
    // each factory get(), so each interactor has its own.
    return provideLogoutInteractor(module, activityProvider.get(), actionsProvider.get(), controllerProvider.get(), DoubleCheck.lazy(initializerProvider));
  }

  /**
   * Creates a factory for {@link ILogoutInteractor}
   *
   * @param module    an instance of the Dagger module class {@link LogoutModule}
   * @param activityProvider    a provider of the {@link Activity}
   * @param actionsProvider    a provider of the {@link CommonLogoutActions}
   * @param controllerProvider    a provider of the {@link PlayServicesAvailabilityController}
   * @param initializerProvider    a provider of the {@link Initializer}
   * @return a factory from the given parameters.
   */
  public static LogoutModule_ProvideLogoutInteractorFactory create(LogoutModule module,
      Provider<Activity> activityProvider, Provider<CommonLogoutActions> actionsProvider,
      Provider<PlayServicesAvailabilityController> controllerProvider,
      Provider<Initializer> initializerProvider) {
    return new LogoutModule_ProvideLogoutInteractorFactory(module, activityProvider, actionsProvider, controllerProvider, initializerProvider);
  }

  /**
   * Proxies {@link LogoutModule#provideLogoutInteractor(Activity, CommonLogoutActions,
   * PlayServicesAvailabilityController, Lazy)}
   *
   * @param instance the Dagger module class instance {@link LogoutModule}
   * @param activity a parameter of type {@link Activity}
   * @param actions a parameter of type {@link CommonLogoutActions}
   * @param controller a parameter of type {@link PlayServicesAvailabilityController}
   * @param initializer a {@link Lazy} of type {@link Initializer}
   * @return the {@link ILogoutInteractor}
   */
  public static ILogoutInteractor provideLogoutInteractor(LogoutModule instance, Activity activity,
      CommonLogoutActions actions, PlayServicesAvailabilityController controller,
      Lazy<Initializer> initializer) {
    // A null interactor from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutInteractor(activity, actions, controller, initializer));
  }
}
