/*
 * Assembles a GoogleInitializer from six dependencies: a Context, the GDPR consent controller, the
 * app features helper, Prefs, and the adapter-status and SDK-init-time trackers. It passes them to
 * AppAdModule.provideGoogleInitializer. The constructor and create only capture the module and the
 * six providers. get() resolves each provider and hands the values to the static proxy, which is
 * the only caller of the module method. The result is bound under a Named qualifier whose value is
 * not kept here.
 */
package mobi.garlavel.di.module;

import android.content.Context;

import co.milavia.bricks.ads.util.init.lazy.GoogleInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.AdmobAdapterStatusTrackerImpl;
import mobi.garlavel.analytics.inner.SdkInitializationTimeTrackerImpl;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.privacy.gdpr.GdprConsentController;

/**
 * Singleton scope is declared only as metadata; this factory stores no result, so repeated get()
 * calls invoke the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppAdModule_ProvideGoogleInitializerFactory implements Factory<GoogleInitializer> {
  private final AppAdModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GdprConsentController> gdprConsentControllerProvider;

  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * The trackers are requested as concrete Impl classes, not interfaces, so the module method's
   * parameter types must match them exactly.
   */
  private final Provider<AdmobAdapterStatusTrackerImpl> admobAdapterStatusTrackerProvider;

  private final Provider<SdkInitializationTimeTrackerImpl> sdkInitializationTimeTrackerProvider;

  public AppAdModule_ProvideGoogleInitializerFactory(AppAdModule module, Provider<Context> contextProvider,
      Provider<GdprConsentController> gdprConsentControllerProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider, Provider<Prefs> prefsProvider,
      Provider<AdmobAdapterStatusTrackerImpl> admobAdapterStatusTrackerProvider,
      Provider<SdkInitializationTimeTrackerImpl> sdkInitializationTimeTrackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gdprConsentControllerProvider = gdprConsentControllerProvider;
    this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    this.prefsProvider = prefsProvider;
    this.admobAdapterStatusTrackerProvider = admobAdapterStatusTrackerProvider;
    this.sdkInitializationTimeTrackerProvider = sdkInitializationTimeTrackerProvider;
  }

  @Override
  public GoogleInitializer get() {
    // The six providers are queried in parameter order, from context through the init-time
    // tracker. If any of them throws, the ones after it are never queried and the module method is
    // not called.
    return  provideGoogleInitializer(module, contextProvider.get(), gdprConsentControllerProvider.get(), appFeaturesHelperProvider.get(), prefsProvider.get(), admobAdapterStatusTrackerProvider.get(), sdkInitializationTimeTrackerProvider.get());
  }

  public static AppAdModule_ProvideGoogleInitializerFactory create(AppAdModule module, Provider<Context> contextProvider,
      Provider<GdprConsentController> gdprConsentControllerProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider, Provider<Prefs> prefsProvider,
      Provider<AdmobAdapterStatusTrackerImpl> admobAdapterStatusTrackerProvider,
      Provider<SdkInitializationTimeTrackerImpl> sdkInitializationTimeTrackerProvider) {
    // create and the constructor are interchangeable; both perform no resolution, so building this
    // factory has no side effects on the dependencies.
    return new AppAdModule_ProvideGoogleInitializerFactory(module, contextProvider, gdprConsentControllerProvider, appFeaturesHelperProvider, prefsProvider, admobAdapterStatusTrackerProvider, sdkInitializationTimeTrackerProvider);
  }

  /**
   * Proxies {@link AppAdModule#provideGoogleInitializer(Context, GdprConsentController, GarlaVelAppFeaturesHelper, Prefs, AdmobAdapterStatusTrackerImpl, SdkInitializationTimeTrackerImpl)}.
   */
  public static GoogleInitializer provideGoogleInitializer(AppAdModule instance, Context context,
      GdprConsentController gdprConsentController, GarlaVelAppFeaturesHelper appFeaturesHelper, Prefs prefs,
      AdmobAdapterStatusTrackerImpl admobAdapterStatusTracker,
      SdkInitializationTimeTrackerImpl sdkInitializationTimeTracker) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of get() either receive an initializer or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleInitializer(context, gdprConsentController, appFeaturesHelper, prefs, admobAdapterStatusTracker, sdkInitializationTimeTracker));
  }
}
