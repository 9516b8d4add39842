/*
 * Dagger Factory for MenuCacheRepository, which has no dependencies. One shared factory serves
 * every caller, and each get() constructs a new repository.
 */
package mobi.garlavel.gallery.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MenuCacheRepository_Factory implements Factory<MenuCacheRepository> {
  @Override
  public MenuCacheRepository get() {
    return newInstance();
  }

  public static MenuCacheRepository_Factory create() {
    // Returns the holder's single factory instance, initialised when the holder class is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static MenuCacheRepository newInstance() {
    return new MenuCacheRepository();
  }

  private static final class InstanceHolder {
    static final MenuCacheRepository_Factory INSTANCE = new MenuCacheRepository_Factory();
  }
}
