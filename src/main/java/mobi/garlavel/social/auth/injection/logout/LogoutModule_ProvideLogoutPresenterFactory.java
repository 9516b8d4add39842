package mobi.garlavel.social.auth.injection.logout;

import co.milavia.auth.logout.ILogoutInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.auth.logout.GarlaVelLogoutController;
import mobi.garlavel.social.auth.logout.ILogoutPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutModule_ProvideLogoutPresenterFactory implements Factory<ILogoutPresenter> {
  private final LogoutModule module;

  private final Provider<ILogoutInteractor> interactorProvider;

  private final Provider<GarlaVelLogoutController> controllerProvider;

  private final Provider<AuthSessionManager> managerProvider;

  private final Provider<Prefs> prefsProvider;

  public LogoutModule_ProvideLogoutPresenterFactory(LogoutModule module,
      Provider<ILogoutInteractor> interactorProvider,
      Provider<GarlaVelLogoutController> controllerProvider,
      Provider<AuthSessionManager> managerProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.controllerProvider = controllerProvider;
    this.managerProvider = managerProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Creates an instance of the type this factory provides.
   *
   * @return this factory's object
   */
  @Override
  public ILogoutPresenter get() {
    // Interactor, controller, session manager and prefs are resolved in this order, which must
    // match the module method's parameter order; a provider that throws stops the rest.
    return provideLogoutPresenter(module, interactorProvider.get(), controllerProvider.get(), managerProvider.get(), prefsProvider.get());
  }

  /**
   * Creates a factory for {@link ILogoutPresenter}
   *
   * @param module    an instance of the Dagger module class {@link LogoutModule}
   * @param interactorProvider    a provider of the {@link ILogoutInteractor}
   * @param controllerProvider    a provider of the {@link GarlaVelLogoutController}
   * @param managerProvider    a provider of the {@link AuthSessionManager}
   * @param prefsProvider    a provider of the {@link Prefs}
   * @return a factory from the given parameters.
   */
  public static LogoutModule_ProvideLogoutPresenterFactory create(LogoutModule module,
      Provider<ILogoutInteractor> interactorProvider,
      Provider<GarlaVelLogoutController> controllerProvider,
      Provider<AuthSessionManager> managerProvider, Provider<Prefs> prefsProvider) {
    // Only stores the providers; no dependency is touched until get().
    return new LogoutModule_ProvideLogoutPresenterFactory(module, interactorProvider, controllerProvider, managerProvider, prefsProvider);
  }

  /**
   * Proxies {@link LogoutModule#provideLogoutPresenter(ILogoutInteractor, GarlaVelLogoutController,
   * AuthSessionManager, Prefs)}
   *
   * @param instance the Dagger module class instance {@link LogoutModule}
   * @param interactor a parameter of type {@link ILogoutInteractor}
   * @param controller a parameter of type {@link GarlaVelLogoutController}
   * @param sessionManager a parameter of type {@link AuthSessionManager}
   * @param prefs a parameter of type {@link Prefs}
   * @return the {@link ILogoutPresenter}
   */
  public static ILogoutPresenter provideLogoutPresenter(LogoutModule instance,
      ILogoutInteractor interactor, GarlaVelLogoutController controller,
      AuthSessionManager sessionManager, Prefs prefs) {
    // A null presenter throws NullPointerException here rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutPresenter(interactor, controller, sessionManager, prefs));
  }
}
