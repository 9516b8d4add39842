/*
 * Produces an InitializerProvider by gathering the Application, the GDPR consent and privacy
 * controllers, two criteria for in-house native and prebid user-agent behavior, and a
 * GoogleInitializer. It passes them to AppAdModule.provideInitializerProvider. The
 * GoogleInitializer parameter has the same type that AppAdModule_ProvideGoogleInitializerFactory
 * produces. Which binding fills it depends on how this factory's provider is wired. Nothing is
 * resolved until get(), and the static proxy performs the single call into the module with a null
 * check.
 */
package mobi.garlavel.di.module;

import android.app.Application;

import co.milavia.bricks.ads.util.init.InitializerProvider;
import co.milavia.bricks.ads.util.init.lazy.GoogleInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.criterions.PrebidUserAgentFsCriterion;
import mobi.garlavel.app.inHouseNative.InHouseNativeCriterion;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.privacy.gdpr.GdprConsentController;

/**
 * Named marks the binding as qualified, but the qualifier value is not stored here; singleton
 * scope is likewise only declared, and no instance is cached in this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppAdModule_ProvideInitializerProviderFactory implements Factory<InitializerProvider> {
  private final AppAdModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<GdprConsentController> gdprConsentControllerProvider;

  private final Provider<PrivacyController> privacyControllerProvider;

  private final Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider;

  private final Provider<PrebidUserAgentFsCriterion> prebidUserAgentFsCriterionProvider;

  /**
   * Held as a Provider rather than a value, so building the GoogleInitializer is deferred until
   * this factory's get() runs.
   */
  private final Provider<GoogleInitializer> googleInitializerProvider;

  public AppAdModule_ProvideInitializerProviderFactory(AppAdModule module,
      Provider<Application> applicationProvider,
      Provider<GdprConsentController> gdprConsentControllerProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider,
      Provider<PrebidUserAgentFsCriterion> prebidUserAgentFsCriterionProvider,
      Provider<GoogleInitializer> googleInitializerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gdprConsentControllerProvider = gdprConsentControllerProvider;
    this.privacyControllerProvider = privacyControllerProvider;
    this.inHouseNativeCriterionProvider = inHouseNativeCriterionProvider;
    this.prebidUserAgentFsCriterionProvider = prebidUserAgentFsCriterionProvider;
    this.googleInitializerProvider = googleInitializerProvider;
  }

  @Override
  public InitializerProvider get() {
    // Dependencies are resolved left to right, ending with the GoogleInitializer. Any exception
    // from an earlier provider stops the rest from being requested.
    return  provideInitializerProvider(module, applicationProvider.get(), gdprConsentControllerProvider.get(), privacyControllerProvider.get(), inHouseNativeCriterionProvider.get(), prebidUserAgentFsCriterionProvider.get(), googleInitializerProvider.get());
  }

  public static AppAdModule_ProvideInitializerProviderFactory create(AppAdModule module,
      Provider<Application> applicationProvider,
      Provider<GdprConsentController> gdprConsentControllerProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider,
      Provider<PrebidUserAgentFsCriterion> prebidUserAgentFsCriterionProvider,
      Provider<GoogleInitializer> googleInitializerProvider) {
    // Only stores the providers; calling create has no effect on any dependency until get() is
    // invoked.
    return new AppAdModule_ProvideInitializerProviderFactory(module, applicationProvider, gdprConsentControllerProvider, privacyControllerProvider, inHouseNativeCriterionProvider, prebidUserAgentFsCriterionProvider, googleInitializerProvider);
  }

  /**
   * Proxies {@link AppAdModule#provideInitializerProvider(Application, GdprConsentController, PrivacyController, InHouseNativeCriterion, PrebidUserAgentFsCriterion, GoogleInitializer)}.
   */
  public static InitializerProvider provideInitializerProvider(AppAdModule instance,
      Application application, GdprConsentController gdprConsentController,
      PrivacyController privacyController, InHouseNativeCriterion inHouseNativeCriterion,
      PrebidUserAgentFsCriterion prebidUserAgentFsCriterion, GoogleInitializer googleInitializer) {
    // A null InitializerProvider from the module method causes a NullPointerException here rather
    // than a null injection later.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializerProvider(application, gdprConsentController, privacyController, inHouseNativeCriterion, prebidUserAgentFsCriterion, googleInitializer));
  }
}
