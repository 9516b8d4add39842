/*
 * Supplies the BitmapPoolProvider binding by delegating to AppModule with no dependencies, and
 * rejects a null module result with a NullPointerException.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.art.bitmap.recycle.BitmapPoolProvider;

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
public final class AppModule_ProvideBitmapPoolProviderFactory implements Factory<BitmapPoolProvider> {
  // The module is the only state. It is held for the factory's lifetime and read on every get(),
  // and the factory adds no caching of its own.
  private final AppModule module;

  public AppModule_ProvideBitmapPoolProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BitmapPoolProvider get() {
    return provideBitmapPoolProvider(module);
  }

  public static AppModule_ProvideBitmapPoolProviderFactory create(AppModule module) {
    return new AppModule_ProvideBitmapPoolProviderFactory(module);
  }

  public static BitmapPoolProvider provideBitmapPoolProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBitmapPoolProvider());
  }
}
