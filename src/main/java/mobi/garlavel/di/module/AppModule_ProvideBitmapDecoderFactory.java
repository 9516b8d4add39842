/*
 * Supplies the BitmapDecoder binding from AppModule's no-argument provide method, failing with
 * NullPointerException when the module returns null.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.art.bitmap.BitmapDecoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideBitmapDecoderFactory implements Factory<BitmapDecoder> {
  private final AppModule module;

  public AppModule_ProvideBitmapDecoderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BitmapDecoder get() {
    return provideBitmapDecoder(module);
  }

  // Static alternative to the constructor. The static provideBitmapDecoder below can also be
  // called with a module directly, without any factory instance.
  public static AppModule_ProvideBitmapDecoderFactory create(AppModule module) {
    return new AppModule_ProvideBitmapDecoderFactory(module);
  }

  public static BitmapDecoder provideBitmapDecoder(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBitmapDecoder());
  }
}
