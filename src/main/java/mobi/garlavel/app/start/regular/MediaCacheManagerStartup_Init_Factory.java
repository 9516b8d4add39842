/*
 * Supplies MediaCacheManagerStartup.Init with a MediaCacheManager, which get() fetches from its
 * Provider on each call and passes through newInstance() to the Init constructor. The manager is
 * resolved eagerly, so any failure creating it surfaces from get() before an Init exists. No scope
 * or qualifier is declared, so each get() returns a new Init.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.cache.MediaCacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaCacheManagerStartup_Init_Factory implements Factory<MediaCacheManagerStartup.Init> {
  private final Provider<MediaCacheManager> mediaCacheManagerProvider;

  public MediaCacheManagerStartup_Init_Factory(
      Provider<MediaCacheManager> mediaCacheManagerProvider) {
    this.mediaCacheManagerProvider = mediaCacheManagerProvider;
  }

  @Override
  public MediaCacheManagerStartup.Init get() {
    return newInstance(mediaCacheManagerProvider.get());
  }

  public static MediaCacheManagerStartup_Init_Factory create(
      Provider<MediaCacheManager> mediaCacheManagerProvider) {
    return new MediaCacheManagerStartup_Init_Factory(mediaCacheManagerProvider);
  }

  public static MediaCacheManagerStartup.Init newInstance(
      MediaCacheManager mediaCacheManager) {
    return new MediaCacheManagerStartup.Init(mediaCacheManager);
  }
}
