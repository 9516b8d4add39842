/*
 * Builds ProfileStubAuthResultController for Dagger from four providers: the auth result manager,
 * the Activity, the navigation controller proxy and the auth controller. get takes one value from
 * each provider and passes them to newInstance, which calls the constructor in the same order.
 * create is the static entry point that wraps the providers, and no controller is kept between
 * calls.
 */
package mobi.garlavel.profile.stub;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.social.auth.home.AuthController;
import mobi.garlavel.social.auth.home.AuthResultManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProfileStubAuthResultController_Factory implements Factory<ProfileStubAuthResultController> {
  private final Provider<AuthResultManager> authResultManagerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<AuthController> authControllerProvider;

  /**
   * Providers are only stored here, so no dependency is resolved until get runs.
   */
  public ProfileStubAuthResultController_Factory(
      Provider<AuthResultManager> authResultManagerProvider,
      Provider<Activity> activityProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<AuthController> authControllerProvider) {
    this.authResultManagerProvider = authResultManagerProvider;
    this.activityProvider = activityProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public ProfileStubAuthResultController get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order.
    // Each get queries all four again.
    return newInstance(authResultManagerProvider.get(), activityProvider.get(), navigationControllerProxyProvider.get(), authControllerProvider.get());
  }

  public static ProfileStubAuthResultController_Factory create(
      Provider<AuthResultManager> authResultManagerProvider,
      Provider<Activity> activityProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<AuthController> authControllerProvider) {
    return new ProfileStubAuthResultController_Factory(authResultManagerProvider, activityProvider, navigationControllerProxyProvider, authControllerProvider);
  }

  /**
   * Builds the controller without providers when all four dependencies are already at hand. The
   * argument order must match the controller's constructor.
   */
  public static ProfileStubAuthResultController newInstance(
      AuthResultManager authResultManager, Activity activity,
      NavigationControllerProxy navigationControllerProxy, AuthController authController) {
    return new ProfileStubAuthResultController(authResultManager, activity, navigationControllerProxy, authController);
  }
}
