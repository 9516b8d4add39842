/*
 * Dagger Factory for GalleryHttpCallOptionsFactory, which has no dependencies. One shared factory
 * object suffices, and each get() returns a new options factory.
 */
package mobi.garlavel.gallery.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleryHttpCallOptionsFactory_Factory implements Factory<GalleryHttpCallOptionsFactory> {
  @Override
  public GalleryHttpCallOptionsFactory get() {
    return newInstance();
  }

  public static GalleryHttpCallOptionsFactory_Factory create() {
    // Always returns the single holder instance, created on the holder class's first access.
    return InstanceHolder.INSTANCE;
  }

  public static GalleryHttpCallOptionsFactory newInstance() {
    return new GalleryHttpCallOptionsFactory();
  }

  private static final class InstanceHolder {
    static final GalleryHttpCallOptionsFactory_Factory INSTANCE = new GalleryHttpCallOptionsFactory_Factory();
  }
}
