/*
 * Supplies CurrentPositionPagerProvider instances to Dagger. The factory has no dependencies, so
 * get() and newInstance() both call the no-argument constructor, and one shared factory object
 * serves every caller of create().
 */
package mobi.garlavel.gallery.items.recycleview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurrentPositionPagerProvider_Factory implements Factory<CurrentPositionPagerProvider> {
  @Override
  public CurrentPositionPagerProvider get() {
    return newInstance();
  }

  public static CurrentPositionPagerProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentPositionPagerProvider newInstance() {
    return new CurrentPositionPagerProvider();
  }

  // INSTANCE is built once, on the first create() call, because the holder class loads only then;
  // JVM class initialization makes that thread-safe.
  private static final class InstanceHolder {
    private static final CurrentPositionPagerProvider_Factory INSTANCE = new CurrentPositionPagerProvider_Factory();
  }
}
