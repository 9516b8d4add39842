/*
 * Builds RealAuthResultController from the Activity, the AuthResultManager, the AuthController, an
 * AuthReasonProvider, and two deferred dependencies: the start intent handler and the studio
 * navigator. On each get call the first four providers are resolved at once. The last two are
 * wrapped with DoubleCheck.lazy, so they are resolved only when the result controller first uses
 * them. newInstance passes everything to the constructor in that order. No scope is recorded, so
 * each get yields a new controller.
 */
package mobi.garlavel.social.auth.home.ab;

import android.app.Activity;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.social.auth.anlytics.AuthReasonProvider;
import mobi.garlavel.social.auth.home.AuthController;
import mobi.garlavel.social.auth.home.AuthResultManager;
import mobi.garlavel.splash.StartIntentHandler;
import mobi.garlavel.studio.StudioNavigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealAuthResultController_Factory implements Factory<RealAuthResultController> {
  private final Provider<Activity> activityProvider;

  // The same AuthResultManager type is injected into AuthController and FacebookLoginPresenter. A
  // scoped binding would let this controller observe what those classes report.
  private final Provider<AuthResultManager> authResultManagerProvider;

  // Resolving this provider builds, or reuses if scoped, the AuthController. Its construction
  // eagerly resolves the login, register and logout controllers and the root navigation
  // controller.
  private final Provider<AuthController> authControllerProvider;

  private final Provider<AuthReasonProvider> authReasonProviderProvider;

  private final Provider<StartIntentHandler> startIntentHandlerProvider;

  private final Provider<StudioNavigator> studioNavigatorProvider;

  public RealAuthResultController_Factory(Provider<Activity> activityProvider,
      Provider<AuthResultManager> authResultManagerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthReasonProvider> authReasonProviderProvider,
      Provider<StartIntentHandler> startIntentHandlerProvider,
      Provider<StudioNavigator> studioNavigatorProvider) {
    this.activityProvider = activityProvider;
    this.authResultManagerProvider = authResultManagerProvider;
    this.authControllerProvider = authControllerProvider;
    this.authReasonProviderProvider = authReasonProviderProvider;
    this.startIntentHandlerProvider = startIntentHandlerProvider;
    this.studioNavigatorProvider = studioNavigatorProvider;
  }

  @Override
  public RealAuthResultController get() {
    // The first four arguments are resolved before the object exists, in left-to-right order. The
    // two DoubleCheck.lazy wrappers defer their providers until the first Lazy.get and then return
    // the cached value. Because new wrappers are made on every call, each controller caches
    // separately.
    return newInstance(activityProvider.get(), authResultManagerProvider.get(), authControllerProvider.get(), authReasonProviderProvider.get(), DoubleCheck.lazy(startIntentHandlerProvider), DoubleCheck.lazy(studioNavigatorProvider));
  }

  public static RealAuthResultController_Factory create(Provider<Activity> activityProvider,
      Provider<AuthResultManager> authResultManagerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthReasonProvider> authReasonProviderProvider,
      Provider<StartIntentHandler> startIntentHandlerProvider,
      Provider<StudioNavigator> studioNavigatorProvider) {
    return new RealAuthResultController_Factory(activityProvider, authResultManagerProvider, authControllerProvider, authReasonProviderProvider, startIntentHandlerProvider, studioNavigatorProvider);
  }

  // The last two parameters are Lazy values although their names end in Provider. Code calling
  // this directly must supply wrappers rather than resolved instances.
  public static RealAuthResultController newInstance(Activity activity,
      AuthResultManager authResultManager, AuthController authController,
      AuthReasonProvider authReasonProvider, Lazy<StartIntentHandler> startIntentHandlerProvider,
      Lazy<StudioNavigator> studioNavigatorProvider) {
    return new RealAuthResultController(activity, authResultManager, authController, authReasonProvider, startIntentHandlerProvider, studioNavigatorProvider);
  }
}
