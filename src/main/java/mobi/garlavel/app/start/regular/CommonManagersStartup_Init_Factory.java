/*
 * Builds CommonManagersStartup.Init from ten injected services, among them the auth session
 * manager, the exception handler, the GDPR, CCPA and LGPD consent types and the bitmap pool memory
 * controller. The constructor or create() only stores one Provider per service. get() resolves
 * every provider and hands the results to newInstance(), which calls the Init constructor in the
 * same order. The bare @ScopeMetadata marks the binding as unscoped, so the factory keeps no
 * instance and each get() builds a new Init.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.ads.AdLimitTrackingController;
import mobi.garlavel.app.controllers.BitmapPoolMemoryController;
import mobi.garlavel.app.stability.GarlaVelExceptionHandler;
import mobi.garlavel.privacy.ccpa.CcpaConsentWatcher;
import mobi.garlavel.privacy.gdpr.GdprConsentController;
import mobi.garlavel.privacy.lgpd.LgpdConsentWatcher;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.auth.WelcomeToastController;
import mobi.garlavel.splash.GetRegionController;
import mobi.garlavel.util.ActivityLifecycleReporter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonManagersStartup_Init_Factory implements Factory<CommonManagersStartup.Init> {
  // Each field holds a Provider rather than an object, so nothing is resolved when the factory is
  // built. Whether a Provider returns a fresh or a shared object depends on how that type is bound
  // in the Dagger graph, not on this factory.
  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<GarlaVelExceptionHandler> exceptionHandlerProvider;

  private final Provider<ActivityLifecycleReporter> activityLifecycleReporterProvider;

  private final Provider<WelcomeToastController> welcomeToastControllerProvider;

  private final Provider<GdprConsentController> gdprConsentControllerProvider;

  private final Provider<CcpaConsentWatcher> ccpaConsentWatcherProvider;

  private final Provider<LgpdConsentWatcher> lgpdConsentWatcherProvider;

  private final Provider<AdLimitTrackingController> adLimitTrackingControllerProvider;

  private final Provider<GetRegionController> getRegionControllerProvider;

  private final Provider<BitmapPoolMemoryController> bitmapPoolMemoryControllerProvider;

  public CommonManagersStartup_Init_Factory(
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<GarlaVelExceptionHandler> exceptionHandlerProvider,
      Provider<ActivityLifecycleReporter> activityLifecycleReporterProvider,
      Provider<WelcomeToastController> welcomeToastControllerProvider,
      Provider<GdprConsentController> gdprConsentControllerProvider,
      Provider<CcpaConsentWatcher> ccpaConsentWatcherProvider,
      Provider<LgpdConsentWatcher> lgpdConsentWatcherProvider,
      Provider<AdLimitTrackingController> adLimitTrackingControllerProvider,
      Provider<GetRegionController> getRegionControllerProvider,
      Provider<BitmapPoolMemoryController> bitmapPoolMemoryControllerProvider) {
    // The constructor only assigns and never calls get(), so a dependency that is unavailable or
    // throws is not noticed until get() runs on this factory.
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.activityLifecycleReporterProvider = activityLifecycleReporterProvider;
    this.welcomeToastControllerProvider = welcomeToastControllerProvider;
    this.gdprConsentControllerProvider = gdprConsentControllerProvider;
    this.ccpaConsentWatcherProvider = ccpaConsentWatcherProvider;
    this.lgpdConsentWatcherProvider = lgpdConsentWatcherProvider;
    this.adLimitTrackingControllerProvider = adLimitTrackingControllerProvider;
    this.getRegionControllerProvider = getRegionControllerProvider;
    this.bitmapPoolMemoryControllerProvider = bitmapPoolMemoryControllerProvider;
  }

  @Override
  public CommonManagersStartup.Init get() {
    // Java evaluates the ten get() calls left to right, so authSessionManager is resolved first
    // and bitmapPoolMemoryController last. If one provider throws, the later ones are never asked
    // and no Init is made. Whatever a provider returns, null included, is passed on with no check
    // here.
    return newInstance(authSessionManagerProvider.get(), exceptionHandlerProvider.get(), activityLifecycleReporterProvider.get(), welcomeToastControllerProvider.get(), gdprConsentControllerProvider.get(), ccpaConsentWatcherProvider.get(), lgpdConsentWatcherProvider.get(), adLimitTrackingControllerProvider.get(), getRegionControllerProvider.get(), bitmapPoolMemoryControllerProvider.get());
  }

  // Static counterpart of the constructor with the same parameter order. It adds no validation or
  // caching, so two create() calls give two independent factories over the same providers.
  public static CommonManagersStartup_Init_Factory create(
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<GarlaVelExceptionHandler> exceptionHandlerProvider,
      Provider<ActivityLifecycleReporter> activityLifecycleReporterProvider,
      Provider<WelcomeToastController> welcomeToastControllerProvider,
      Provider<GdprConsentController> gdprConsentControllerProvider,
      Provider<CcpaConsentWatcher> ccpaConsentWatcherProvider,
      Provider<LgpdConsentWatcher> lgpdConsentWatcherProvider,
      Provider<AdLimitTrackingController> adLimitTrackingControllerProvider,
      Provider<GetRegionController> getRegionControllerProvider,
      Provider<BitmapPoolMemoryController> bitmapPoolMemoryControllerProvider) {
    return new CommonManagersStartup_Init_Factory(authSessionManagerProvider, exceptionHandlerProvider, activityLifecycleReporterProvider, welcomeToastControllerProvider, gdprConsentControllerProvider, ccpaConsentWatcherProvider, lgpdConsentWatcherProvider, adLimitTrackingControllerProvider, getRegionControllerProvider, bitmapPoolMemoryControllerProvider);
  }

  // Lets a caller that already holds the ten objects build an Init without going through
  // providers. get() also routes through here, so the Init constructor is called from one place.
  public static CommonManagersStartup.Init newInstance(AuthSessionManager authSessionManager,
      GarlaVelExceptionHandler exceptionHandler, ActivityLifecycleReporter activityLifecycleReporter,
      WelcomeToastController welcomeToastController,
      GdprConsentController gdprConsentController, CcpaConsentWatcher ccpaConsentWatcher,
      LgpdConsentWatcher lgpdConsentWatcher,
      AdLimitTrackingController adLimitTrackingController, GetRegionController getRegionController,
      BitmapPoolMemoryController bitmapPoolMemoryController) {
    // Every call returns a new Init; nothing here keeps a reference to it.
    return new CommonManagersStartup.Init(authSessionManager, exceptionHandler, activityLifecycleReporter, welcomeToastController, gdprConsentController, ccpaConsentWatcher, lgpdConsentWatcher, adLimitTrackingController, getRegionController, bitmapPoolMemoryController);
  }
}
