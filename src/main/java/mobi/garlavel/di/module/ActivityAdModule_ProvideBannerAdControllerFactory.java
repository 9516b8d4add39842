/*
 * Builds the activity-scoped, @Named-qualified BannerAdController by passing
 * ActivityAdModule.provideBannerAdController a mix of raw providers and resolved objects. Five
 * dependencies are passed as Provider instances, leaving to the module when or whether to call
 * them: the banner ad manager, lifecycle, logs banner logger, watchdog banner ad manager and
 * gallery content provider. The other six, including the BannerAdListener, are resolved inside
 * get(). The static provideBannerAdController applies the non-null check, and the factory keeps no
 * instance between calls.
 */
package mobi.garlavel.di.module;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import co.milavia.bricks.ads.BannerAdListener;
import co.milavia.bricks.ads.BannerAdManagerBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.LogsBannerLogger;
import mobi.garlavel.ads.WatchdogBannerAdManager;
import mobi.garlavel.ads.criterions.BannerMediationCriterion;
import mobi.garlavel.ads.double_native.DoubleNativeConfig;
import mobi.garlavel.app.ads.HideAdBannerCriterion;
import mobi.garlavel.gallery.content.GalleryContentProvider;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.main.ad.BannerAdController;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ActivityAdModule_ProvideBannerAdControllerFactory implements Factory<BannerAdController> {
  /**
   * Module instance reused for every get(); its provideBannerAdController receives all eleven
   * dependencies.
   */
  private final ActivityAdModule module;

  /**
   * Handed to the module as a Provider, not an instance, so this factory never calls it.
   */
  private final Provider<BannerAdManagerBase> bannerAdManagerProvider;

  /**
   * Also passed as a Provider, so the Lifecycle is looked up only when the module or whatever it
   * builds calls get().
   */
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<LogsBannerLogger> logsBannerLoggerProvider;

  private final Provider<WatchdogBannerAdManager> watchdogBannerAdManagerProvider;

  /**
   * Resolved eagerly, so each get() obtains a listener before the module runs.
   */
  private final Provider<BannerAdListener> bannerAdListenerProvider;

  /**
   * The field name repeats Provider because it holds a Provider of GalleryContentProvider; it is
   * passed on unresolved.
   */
  private final Provider<GalleryContentProvider> galleryContentProviderProvider;

  private final Provider<HideAdBannerCriterion> hideAdBannerCriterionProvider;

  private final Provider<BannerMediationCriterion> bannerMediationCriterionProvider;

  private final Provider<DoubleNativeConfig> doubleNativeConfigProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  /**
   * Resolved on every get(), last among the arguments, since Java evaluates them left to right.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  /**
   * Stores the module and eleven providers; none of them is called here.
   */
  public ActivityAdModule_ProvideBannerAdControllerFactory(ActivityAdModule module,
      Provider<BannerAdManagerBase> bannerAdManagerProvider,
      Provider<Lifecycle> lifecycleProvider,
      Provider<LogsBannerLogger> logsBannerLoggerProvider,
      Provider<WatchdogBannerAdManager> watchdogBannerAdManagerProvider,
      Provider<BannerAdListener> bannerAdListenerProvider,
      Provider<GalleryContentProvider> galleryContentProviderProvider,
      Provider<HideAdBannerCriterion> hideAdBannerCriterionProvider,
      Provider<BannerMediationCriterion> bannerMediationCriterionProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.bannerAdManagerProvider = bannerAdManagerProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.logsBannerLoggerProvider = logsBannerLoggerProvider;
    this.watchdogBannerAdManagerProvider = watchdogBannerAdManagerProvider;
    this.bannerAdListenerProvider = bannerAdListenerProvider;
    this.galleryContentProviderProvider = galleryContentProviderProvider;
    this.hideAdBannerCriterionProvider = hideAdBannerCriterionProvider;
    this.bannerMediationCriterionProvider = bannerMediationCriterionProvider;
    this.doubleNativeConfigProvider = doubleNativeConfigProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public BannerAdController get() {
    // Resolution order is listener, hide-banner criterion, mediation criterion, double native
    // config, vertical feed barrel criterion, then fragment manager. If one throws, the later ones
    // are skipped and the module is not called; the five pass-through providers are never invoked
    // here.
    return provideBannerAdController(module, bannerAdManagerProvider, lifecycleProvider, logsBannerLoggerProvider, watchdogBannerAdManagerProvider, bannerAdListenerProvider.get(), galleryContentProviderProvider, hideAdBannerCriterionProvider.get(), bannerMediationCriterionProvider.get(), doubleNativeConfigProvider.get(), verticalFeedBarrelCriterionProvider.get(), fragmentManagerProvider.get());
  }

  public static ActivityAdModule_ProvideBannerAdControllerFactory create(ActivityAdModule module,
      Provider<BannerAdManagerBase> bannerAdManagerProvider,
      Provider<Lifecycle> lifecycleProvider,
      Provider<LogsBannerLogger> logsBannerLoggerProvider,
      Provider<WatchdogBannerAdManager> watchdogBannerAdManagerProvider,
      Provider<BannerAdListener> bannerAdListenerProvider,
      Provider<GalleryContentProvider> galleryContentProviderProvider,
      Provider<HideAdBannerCriterion> hideAdBannerCriterionProvider,
      Provider<BannerMediationCriterion> bannerMediationCriterionProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new ActivityAdModule_ProvideBannerAdControllerFactory(module, bannerAdManagerProvider, lifecycleProvider, logsBannerLoggerProvider, watchdogBannerAdManagerProvider, bannerAdListenerProvider, galleryContentProviderProvider, hideAdBannerCriterionProvider, bannerMediationCriterionProvider, doubleNativeConfigProvider, verticalFeedBarrelCriterionProvider, fragmentManagerProvider);
  }

  /**
   * The signature mixes Provider and plain parameters in the module's order, so a direct caller
   * must supply providers for the five deferred dependencies. A null controller from the module
   * raises a NullPointerException.
   */
  public static BannerAdController provideBannerAdController(ActivityAdModule instance,
      Provider<BannerAdManagerBase> bannerAdManagerProvider, Provider<Lifecycle> lifecycleProvider,
      Provider<LogsBannerLogger> logsBannerLoggerProvider,
      Provider<WatchdogBannerAdManager> watchdogBannerAdManagerProvider,
      BannerAdListener bannerAdListener,
      Provider<GalleryContentProvider> galleryContentProviderProvider,
      HideAdBannerCriterion hideAdBannerCriterion,
      BannerMediationCriterion bannerMediationCriterion, DoubleNativeConfig doubleNativeConfig,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion, FragmentManager fragmentManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannerAdController(bannerAdManagerProvider, lifecycleProvider, logsBannerLoggerProvider, watchdogBannerAdManagerProvider, bannerAdListener, galleryContentProviderProvider, hideAdBannerCriterion, bannerMediationCriterion, doubleNativeConfig, verticalFeedBarrelCriterion, fragmentManager));
  }
}
