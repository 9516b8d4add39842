/*
 * Supplies the AdmobNativeRepository used for replies. get() pulls the activity, AdMob config,
 * renderer registry and features helper from their providers, in that order. It passes them, with
 * the module, to the module's replies provide method and rejects a null result. The inputs have
 * the same types as the comments AdMob factory, but the module method differs, and nothing is
 * cached here.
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
 * The activity scope is metadata only. Each get() still calls the module afresh, so any
 * per-activity sharing is applied outside this class.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CommentsNativeAdModule_ProvideRepliesNativeAdmobRepositoryFactory implements Factory<AdmobNativeRepository> {
  private final CommentsNativeAdModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<AdmobNativeConfig> admobConfigProvider;

  private final Provider<AdRendererRegistry> rendererRegistryProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public CommentsNativeAdModule_ProvideRepliesNativeAdmobRepositoryFactory(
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
    // Providers are resolved eagerly in argument order. Every one of them is called on each get(),
    // even if the module ignores some of them.
    return provideRepliesNativeAdmobRepository(module, activityProvider.get(), admobConfigProvider.get(), rendererRegistryProvider.get(), featuresHelperProvider.get());
  }

  public static CommentsNativeAdModule_ProvideRepliesNativeAdmobRepositoryFactory create(
      CommentsNativeAdModule module, Provider<Activity> activityProvider,
      Provider<AdmobNativeConfig> admobConfigProvider,
      Provider<AdRendererRegistry> rendererRegistryProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    // Builds a factory equivalent to calling the constructor with the same module and providers.
    return new CommentsNativeAdModule_ProvideRepliesNativeAdmobRepositoryFactory(module, activityProvider, admobConfigProvider, rendererRegistryProvider, featuresHelperProvider);
  }

  public static AdmobNativeRepository provideRepliesNativeAdmobRepository(
      CommentsNativeAdModule instance, Activity activity, AdmobNativeConfig admobConfig,
      AdRendererRegistry rendererRegistry, GarlaVelAppFeaturesHelper featuresHelper) {
    // Throws a NullPointerException when the replies provide method returns null, rather than
    // passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideRepliesNativeAdmobRepository(activity, admobConfig, rendererRegistry, featuresHelper));
  }
}
