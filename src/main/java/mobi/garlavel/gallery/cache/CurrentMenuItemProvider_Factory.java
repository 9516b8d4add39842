/*
 * Dagger Factory for CurrentMenuItemProvider, which takes no dependencies. One shared factory
 * object is enough, but each get() still returns a new provider.
 */
package mobi.garlavel.gallery.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class CurrentMenuItemProvider_Factory implements Factory<CurrentMenuItemProvider> {
  @Override
  public CurrentMenuItemProvider get() {
    return newInstance();
  }

  public static CurrentMenuItemProvider_Factory create() {
    // Always returns the same factory, created lazily through the holder class on first access.
    return InstanceHolder.INSTANCE;
  }

  public static CurrentMenuItemProvider newInstance() {
    return new CurrentMenuItemProvider();
  }

  private static final class InstanceHolder {
    static final CurrentMenuItemProvider_Factory INSTANCE = new CurrentMenuItemProvider_Factory();
  }
}
