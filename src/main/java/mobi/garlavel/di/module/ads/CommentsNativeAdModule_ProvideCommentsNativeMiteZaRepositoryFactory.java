/*
 * Supplies the NativeAdMiteZaRepository used for comments. get() resolves the activity, waterfall
 * loader delegate, renderer registry, ad params and in-house comments config from their providers.
 * It passes them, in that order, with the module to the module's comments provide method. The
 * static helper turns a null result into a NullPointerException. The factory holds only the module
 * and its five providers, so the module is called again on every get().
 */
package mobi.garlavel.di.module.ads;

import android.app.Activity;

import com.miteza.native_ad.AdRendererRegistry;
import com.miteza.native_ad.NativeAdMiteZaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.headerbidding.engine_v3.NativeWaterfallLoaderDelegate;
import mobi.garlavel.ads.ids.NativeAdParamsProvider;
import mobi.garlavel.app.inHouseNative.InHouseNativeCommentsConfig;

/**
 * Scope and qualifier annotations are recorded metadata; they do not make this factory reuse a
 * repository between calls.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CommentsNativeAdModule_ProvideCommentsNativeMiteZaRepositoryFactory implements Factory<NativeAdMiteZaRepository> {
  private final CommentsNativeAdModule module;

  private final Provider<Activity> activityProvider;

  /**
   * Stored as a Provider rather than a value, so the delegate is requested only when get() runs,
   * once per call.
   */
  private final Provider<NativeWaterfallLoaderDelegate> waterfallLoaderDelegateProvider;

  private final Provider<AdRendererRegistry> rendererRegistryProvider;

  private final Provider<NativeAdParamsProvider> adParamsProvider;

  private final Provider<InHouseNativeCommentsConfig> inHouseConfigProvider;

  public CommentsNativeAdModule_ProvideCommentsNativeMiteZaRepositoryFactory(
      CommentsNativeAdModule module, Provider<Activity> activityProvider,
      Provider<NativeWaterfallLoaderDelegate> waterfallLoaderDelegateProvider,
      Provider<AdRendererRegistry> rendererRegistryProvider,
      Provider<NativeAdParamsProvider> adParamsProvider,
      Provider<InHouseNativeCommentsConfig> inHouseConfigProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.waterfallLoaderDelegateProvider = waterfallLoaderDelegateProvider;
    this.rendererRegistryProvider = rendererRegistryProvider;
    this.adParamsProvider = adParamsProvider;
    this.inHouseConfigProvider = inHouseConfigProvider;
  }

  @Override
  public NativeAdMiteZaRepository get() {
    // Every provider is resolved before the module runs, left to right. If the in-house config
    // provider throws, the activity, delegate, registry and params have already been fetched but
    // no repository is built.
    return provideCommentsNativeMiteZaRepository(module, activityProvider.get(), waterfallLoaderDelegateProvider.get(), rendererRegistryProvider.get(), adParamsProvider.get(), inHouseConfigProvider.get());
  }

  public static CommentsNativeAdModule_ProvideCommentsNativeMiteZaRepositoryFactory create(
      CommentsNativeAdModule module, Provider<Activity> activityProvider,
      Provider<NativeWaterfallLoaderDelegate> waterfallLoaderDelegateProvider,
      Provider<AdRendererRegistry> rendererRegistryProvider,
      Provider<NativeAdParamsProvider> adParamsProvider,
      Provider<InHouseNativeCommentsConfig> inHouseConfigProvider) {
    // Gives the same result as the constructor; the module and providers are stored exactly as
    // passed.
    return new CommentsNativeAdModule_ProvideCommentsNativeMiteZaRepositoryFactory(module, activityProvider, waterfallLoaderDelegateProvider, rendererRegistryProvider, adParamsProvider, inHouseConfigProvider);
  }

  public static NativeAdMiteZaRepository provideCommentsNativeMiteZaRepository(
      CommentsNativeAdModule instance, Activity activity,
      NativeWaterfallLoaderDelegate waterfallLoaderDelegate, AdRendererRegistry rendererRegistry,
      NativeAdParamsProvider adParamsProvider,
      InHouseNativeCommentsConfig inHouseNativeCommentsConfig) {
    // Rejects a null return from the module with a NullPointerException, so a repository obtained
    // through get() is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentsNativeMiteZaRepository(activity, waterfallLoaderDelegate, rendererRegistry, adParamsProvider, inHouseNativeCommentsConfig));
  }
}
