/*
 * Supplies the AdRendererRegistry for reply ads. It takes the same NativeRendererRegister input as
 * the comments registry factory, but it calls a separate module method, so the two registries come
 * from separate code paths. A null result from the module becomes a NullPointerException.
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
public final class CommentsNativeAdModule_ProvideRepliesMiteZaAdRenderersRegistryFactory implements Factory<AdRendererRegistry> {
  private final CommentsNativeAdModule module;

  private final Provider<NativeRendererRegister> rendererRegisterProvider;

  public CommentsNativeAdModule_ProvideRepliesMiteZaAdRenderersRegistryFactory(
      CommentsNativeAdModule module,
      Provider<NativeRendererRegister> rendererRegisterProvider) {
    this.module = module;
    this.rendererRegisterProvider = rendererRegisterProvider;
  }

  @Override
  public AdRendererRegistry get() {
    // One register is requested per call and handed directly to the replies provide method. No
    // value survives between calls.
    return provideRepliesMiteZaAdRenderersRegistry(module, rendererRegisterProvider.get());
  }

  public static CommentsNativeAdModule_ProvideRepliesMiteZaAdRenderersRegistryFactory create(
      CommentsNativeAdModule module,
      Provider<NativeRendererRegister> rendererRegisterProvider) {
    return new CommentsNativeAdModule_ProvideRepliesMiteZaAdRenderersRegistryFactory(module, rendererRegisterProvider);
  }

  public static AdRendererRegistry provideRepliesMiteZaAdRenderersRegistry(
      CommentsNativeAdModule instance, NativeRendererRegister rendererRegister) {
    // Converts a null registry from the module into a NullPointerException, so get() always
    // returns a value or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideRepliesMiteZaAdRenderersRegistry(rendererRegister));
  }
}
