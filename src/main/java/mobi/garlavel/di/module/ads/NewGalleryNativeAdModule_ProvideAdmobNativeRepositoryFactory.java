/*
 * Supplies the AdmobNativeRepository for the new gallery. get() pulls the activity, AdMob config,
 * renderer registry and features helper from their providers, in that order. It passes them, with
 * a NewGalleryNativeAdModule, to that module's provide method and rejects a null result. The
 * factory keeps no repository, so every get() calls the module again.
 */
package mobi.garlavel.di.module.ads;

import android.app.Activity;

import co.milavia.bricks.ads.admob_native.AdmobNativeRepository;

import com.miteza.native_ad.AdRendererRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.admob_native.AdmobNativeConfig;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

/**
 * Unlike the comments factories, this binding's qualifier metadata is empty, so it lists no
 * qualifier annotations. The activity scope is recorded as metadata only.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class NewGalleryNativeAdModule_ProvideAdmobNativeRepositoryFactory implements Factory<AdmobNativeRepository> {
  /**
   * A NewGalleryNativeAdModule rather than a CommentsNativeAdModule, so this repository comes from
   * a different module than the comment and reply repositories.
   */
  private final NewGalleryNativeAdModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<AdmobNativeConfig> admobConfigProvider;

  private final Provider<AdRendererRegistry> rendererRegistryProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public NewGalleryNativeAdModule_ProvideAdmobNativeRepositoryFactory(
      NewGalleryNativeAdModule module, Provider<Activity> activityProvider,
      Provider<AdmobNativeConfig> admobConfigProvider,
      Provider<AdRendererRegistry> rendererRegistryProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.admobConfigProvider = admobConfigProvider;
    this.rendererRegistryProvider = rendererRegistryProvider;
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public AdmobNativeRepository get() {
    // The four providers are resolved eagerly and left to right before the module is called. A
    // throw from an earlier provider means the later ones are never requested.
    return provideAdmobNativeRepository(module, activityProvider.get(), admobConfigProvider.get(), rendererRegistryProvider.get(), featuresHelperProvider.get());
  }

  public static NewGalleryNativeAdModule_ProvideAdmobNativeRepositoryFactory create(
      NewGalleryNativeAdModule module, Provider<Activity> activityProvider,
      Provider<AdmobNativeConfig> admobConfigProvider,
      Provider<AdRendererRegistry> rendererRegistryProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    // Gives the same result as the constructor, with the module and providers stored as given.
    return new NewGalleryNativeAdModule_ProvideAdmobNativeRepositoryFactory(module, activityProvider, admobConfigProvider, rendererRegistryProvider, featuresHelperProvider);
  }

  public static AdmobNativeRepository provideAdmobNativeRepository(
      NewGalleryNativeAdModule instance, Activity activity, AdmobNativeConfig admobConfig,
      AdRendererRegistry rendererRegistry, GarlaVelAppFeaturesHelper featuresHelper) {
    // Turns a null repository from the module into a NullPointerException, so callers of get()
    // never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdmobNativeRepository(activity, admobConfig, rendererRegistry, featuresHelper));
  }
}
