/*
 * Supplies the NativeAdMiteZaRepository used for replies. get() resolves the activity, waterfall
 * loader delegate, renderer registry, ad params and in-house comments config, then calls the
 * module's replies provide method with them. A null result is turned into a NullPointerException.
 * The inputs have the same types as the comments MiteZa factory, but the module method differs,
 * and the factory stores only the module and its providers, so the module runs on every get().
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
 * The scope and qualifier annotations describe the binding only; they add no caching to this
 * class.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CommentsNativeAdModule_ProvideRepliesNativeMiteZaRepositoryFactory implements Factory<NativeAdMiteZaRepository> {
  private final CommentsNativeAdModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<NativeWaterfallLoaderDelegate> waterfallLoaderDelegateProvider;

  private final Provider<AdRendererRegistry> rendererRegistryProvider;

  private final Provider<NativeAdParamsProvider> adParamsProvider;

  /**
   * The replies repository receives the same InHouseNativeCommentsConfig type as the comments
   * repository; no separate replies config type is requested here.
   */
  private final Provider<InHouseNativeCommentsConfig> inHouseConfigProvider;

  public CommentsNativeAdModule_ProvideRepliesNativeMiteZaRepositoryFactory(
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
    // All five providers are called eagerly, left to right, on each get(). A throw from any
    // provider stops the remaining ones and prevents the module call.
    return provideRepliesNativeMiteZaRepository(module, activityProvider.get(), waterfallLoaderDelegateProvider.get(), rendererRegistryProvider.get(), adParamsProvider.get(), inHouseConfigProvider.get());
  }

  public static CommentsNativeAdModule_ProvideRepliesNativeMiteZaRepositoryFactory create(
      CommentsNativeAdModule module, Provider<Activity> activityProvider,
      Provider<NativeWaterfallLoaderDelegate> waterfallLoaderDelegateProvider,
      Provider<AdRendererRegistry> rendererRegistryProvider,
      Provider<NativeAdParamsProvider> adParamsProvider,
      Provider<InHouseNativeCommentsConfig> inHouseConfigProvider) {
    // Stores the given module and providers unchanged, exactly as the constructor does.
    return new CommentsNativeAdModule_ProvideRepliesNativeMiteZaRepositoryFactory(module, activityProvider, waterfallLoaderDelegateProvider, rendererRegistryProvider, adParamsProvider, inHouseConfigProvider);
  }

  /**
   * The arguments are forwarded in the exact order of provideRepliesNativeMiteZaRepository's
   * parameters, and the two must change together.
   */
  public static NativeAdMiteZaRepository provideRepliesNativeMiteZaRepository(
      CommentsNativeAdModule instance, Activity activity,
      NativeWaterfallLoaderDelegate waterfallLoaderDelegate, AdRendererRegistry rendererRegistry,
      NativeAdParamsProvider adParamsProvider,
      InHouseNativeCommentsConfig inHouseNativeCommentsConfig) {
    // If the module returns null, a NullPointerException is thrown here, so get() never yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideRepliesNativeMiteZaRepository(activity, waterfallLoaderDelegate, rendererRegistry, adParamsProvider, inHouseNativeCommentsConfig));
  }
}
