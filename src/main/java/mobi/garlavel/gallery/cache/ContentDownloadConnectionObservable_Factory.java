/*
 * Dagger Factory for ContentDownloadConnectionObservable, which needs no dependencies. Because the
 * factory has no state, one shared factory object serves all callers. Each get() still constructs
 * a new observable.
 */
package mobi.garlavel.gallery.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentDownloadConnectionObservable_Factory implements Factory<ContentDownloadConnectionObservable> {
  @Override
  public ContentDownloadConnectionObservable get() {
    return newInstance();
  }

  public static ContentDownloadConnectionObservable_Factory create() {
    // Always returns the same factory object. The JVM initialises the holder class, and so the
    // instance, on first access, without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static ContentDownloadConnectionObservable newInstance() {
    return new ContentDownloadConnectionObservable();
  }

  /**
   * Keeps the shared instance in a nested class so it is created only when create() is first
   * called.
   */
  private static final class InstanceHolder {
    static final ContentDownloadConnectionObservable_Factory INSTANCE = new ContentDownloadConnectionObservable_Factory();
  }
}
