/*
 * Assembles AuthController from the login, register and logout controllers, the root navigation
 * controller and the AuthResultManager. create stores the five providers, and each get call
 * resolves them in order and passes them to newInstance, which runs the constructor. ActivityScope
 * is recorded for AuthController, so the component is expected to reuse one instance per activity
 * scope. This factory alone, however, builds a new controller on every get.
 * FacebookLoginInteractions_Factory and RealAuthResultController_Factory both consume the result.
 */
package mobi.garlavel.social.auth.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.social.auth.login.GarlaVelLoginController;
import mobi.garlavel.social.auth.logout.GarlaVelLogoutController;
import mobi.garlavel.social.auth.register.GarlaVelRegisterController;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthController_Factory implements Factory<AuthController> {
  // Each of the login, register and logout controller providers is resolved eagerly on get. All
  // three are therefore built as soon as AuthController is, even if only one of them is later
  // used.
  private final Provider<GarlaVelLoginController> loginControllerProvider;

  private final Provider<GarlaVelRegisterController> registerControllerProvider;

  private final Provider<GarlaVelLogoutController> logoutControllerProvider;

  // Unlike NewAuthHomeToolbarExtensionController_Factory, this factory does not wrap the root
  // navigation provider in a Lazy, so the navigation controller is resolved when AuthController is
  // built.
  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<AuthResultManager> authResultManagerProvider;

  public AuthController_Factory(Provider<GarlaVelLoginController> loginControllerProvider,
      Provider<GarlaVelRegisterController> registerControllerProvider,
      Provider<GarlaVelLogoutController> logoutControllerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<AuthResultManager> authResultManagerProvider) {
    this.loginControllerProvider = loginControllerProvider;
    this.registerControllerProvider = registerControllerProvider;
    this.logoutControllerProvider = logoutControllerProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.authResultManagerProvider = authResultManagerProvider;
  }

  @Override
  public AuthController get() {
    // Five provider calls run left to right. The first failure stops construction, and the
    // controllers already resolved by then are discarded with it.
    return newInstance(loginControllerProvider.get(), registerControllerProvider.get(), logoutControllerProvider.get(), rootNavigationControllerProvider.get(), authResultManagerProvider.get());
  }

  public static AuthController_Factory create(
      Provider<GarlaVelLoginController> loginControllerProvider,
      Provider<GarlaVelRegisterController> registerControllerProvider,
      Provider<GarlaVelLogoutController> logoutControllerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<AuthResultManager> authResultManagerProvider) {
    return new AuthController_Factory(loginControllerProvider, registerControllerProvider, logoutControllerProvider, rootNavigationControllerProvider, authResultManagerProvider);
  }

  // Static constructor path used by get. It can also be called with existing controllers to build
  // an AuthController outside the component.
  public static AuthController newInstance(GarlaVelLoginController loginController,
      GarlaVelRegisterController registerController, GarlaVelLogoutController logoutController,
      RootNavigationController rootNavigationController, AuthResultManager authResultManager) {
    return new AuthController(loginController, registerController, logoutController, rootNavigationController, authResultManager);
  }
}
