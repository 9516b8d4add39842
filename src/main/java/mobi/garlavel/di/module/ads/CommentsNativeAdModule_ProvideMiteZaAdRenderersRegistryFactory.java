/*
 * Supplies the AdRendererRegistry used for comment ads. get() fetches one NativeRendererRegister
 * from its provider and lets the module build the registry from it. A null result is rejected with
 * a NullPointerException. Nothing is cached here, so every get() calls the module again.
 */
package mobi.garlavel.di.module.ads;

import com.miteza.native_ad.AdRendererRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.NativeRendererRegister;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CommentsNativeAdModule_ProvideMiteZaAdRenderersRegistryFactory implements Factory<AdRendererRegistry> {
  private final CommentsNativeAdModule module;

  private final Provider<NativeRendererRegister> rendererRegisterProvider;

  public CommentsNativeAdModule_ProvideMiteZaAdRenderersRegistryFactory(
      CommentsNativeAdModule module,
      Provider<NativeRendererRegister> rendererRegisterProvider) {
    this.module = module;
    this.rendererRegisterProvider = rendererRegisterProvider;
  }

  @Override
  public AdRendererRegistry get() {
    // The register is fetched on each call and passed straight through; the factory keeps no
    // reference to it afterwards.
    return provideMiteZaAdRenderersRegistry(module, rendererRegisterProvider.get());
  }

  public static CommentsNativeAdModule_ProvideMiteZaAdRenderersRegistryFactory create(
      CommentsNativeAdModule module,
      Provider<NativeRendererRegister> rendererRegisterProvider) {
    return new CommentsNativeAdModule_ProvideMiteZaAdRenderersRegistryFactory(module, rendererRegisterProvider);
  }

  public static AdRendererRegistry provideMiteZaAdRenderersRegistry(
      CommentsNativeAdModule instance, NativeRendererRegister rendererRegister) {
    // Throws a NullPointerException if the module's method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMiteZaAdRenderersRegistry(rendererRegister));
  }
}
