/*
 * Supplies RenderAnalyticsTrackerImpl, which takes no dependencies. create returns one shared
 * factory held in a nested holder class, built when that class is first loaded, and get builds a
 * new tracker on each call.
 */
package mobi.garlavel.gallery.items.exoplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RenderAnalyticsTrackerImpl_Factory implements Factory<RenderAnalyticsTrackerImpl> {
  @Override
  public RenderAnalyticsTrackerImpl get() {
    return newInstance();
  }

  public static RenderAnalyticsTrackerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RenderAnalyticsTrackerImpl newInstance() {
    return new RenderAnalyticsTrackerImpl();
  }

  private static final class InstanceHolder {
    private static final RenderAnalyticsTrackerImpl_Factory INSTANCE = new RenderAnalyticsTrackerImpl_Factory();
  }
}
