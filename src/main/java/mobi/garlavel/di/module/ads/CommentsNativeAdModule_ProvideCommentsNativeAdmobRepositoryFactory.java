/*
 * Supplies the AdmobNativeRepository used for comments. Each get() asks the activity, AdMob
 * config, renderer registry and features-helper providers for one value each, in that order. It
 * passes those values, with the module, to the module's comments provide method. A null result
 * becomes a NullPointerException, and nothing is cached here, so every get() calls the module
 * again.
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
 * The activity scope named here is metadata only. Because get() calls the module each time, any
 * one-repository-per-activity reuse must come from outside this class.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CommentsNativeAdModule_ProvideCommentsNativeAdmobRepositoryFactory implements Factory<AdmobNativeRepository> {
  private final CommentsNativeAdModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<AdmobNativeConfig> admobConfigProvider;

  private final Provider<AdRendererRegistry> rendererRegistryProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public CommentsNativeAdModule_ProvideCommentsNativeAdmobRepositoryFactory(
      CommentsNativeAdModule module, Provider<Activity> activityProvider,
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
    // All four providers are resolved eagerly and left to right. A throw from the activity
    // provider means the config, registry and features helper are never requested.
    return provideCommentsNativeAdmobRepository(module, activityProvider.get(), admobConfigProvider.get(), rendererRegistryProvider.get(), featuresHelperProvider.get());
  }

  public static CommentsNativeAdModule_ProvideCommentsNativeAdmobRepositoryFactory create(
      CommentsNativeAdModule module, Provider<Activity> activityProvider,
      Provider<AdmobNativeConfig> admobConfigProvider,
      Provider<AdRendererRegistry> rendererRegistryProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    return new CommentsNativeAdModule_ProvideCommentsNativeAdmobRepositoryFactory(module, activityProvider, admobConfigProvider, rendererRegistryProvider, featuresHelperProvider);
  }

  public static AdmobNativeRepository provideCommentsNativeAdmobRepository(
      CommentsNativeAdModule instance, Activity activity, AdmobNativeConfig admobConfig,
      AdRendererRegistry rendererRegistry, GarlaVelAppFeaturesHelper featuresHelper) {
    // Throws a NullPointerException when the module returns null, which keeps null out of every
    // caller of get().
    return Preconditions.checkNotNullFromProvides(instance.provideCommentsNativeAdmobRepository(activity, admobConfig, rendererRegistry, featuresHelper));
  }
}
