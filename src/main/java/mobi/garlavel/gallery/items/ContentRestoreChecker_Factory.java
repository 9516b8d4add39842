/*
 * Supplies ContentRestoreChecker to Dagger. get resolves the AppCacheConfig provider on each call
 * and passes the config to the checker's constructor, which reads the offscreen page limit from it
 * at once.
 */
package mobi.garlavel.gallery.items;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig;

/**
 * The metadata records GalleryScope for the checker. Keeping one instance per scope is left to the
 * component.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentRestoreChecker_Factory implements Factory<ContentRestoreChecker> {
  private final Provider<AppCacheConfig> configProvider;

  public ContentRestoreChecker_Factory(Provider<AppCacheConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ContentRestoreChecker get() {
    return newInstance(configProvider.get());
  }

  public static ContentRestoreChecker_Factory create(Provider<AppCacheConfig> configProvider) {
    return new ContentRestoreChecker_Factory(configProvider);
  }

  public static ContentRestoreChecker newInstance(AppCacheConfig config) {
    return new ContentRestoreChecker(config);
  }
}
