/*
 * Dagger Factory that builds a DownloadManager from a media cache manager, a download task
 * creator, a connection observable and an AppCacheConfig. The first three are resolved when get()
 * runs. AppCacheConfig is handed over as a Lazy, so it is fetched only when the manager first asks
 * for it. Each get() creates a new manager and a new Lazy.
 */
package mobi.garlavel.gallery.cache;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadManager_Factory implements Factory<DownloadManager> {
  private final Provider<MediaCacheManager> mediaCacheManagerProvider;

  private final Provider<DownloadMediaTaskCreator> downloadMediaTaskCreatorProvider;

  private final Provider<ContentDownloadConnectionObservable> connectionObservableProvider;

  /**
   * Never called directly in get(). It is only wrapped by DoubleCheck.lazy.
   */
  private final Provider<AppCacheConfig> appCacheConfigProvider;

  /**
   * Stores the four providers without resolving any of them.
   */
  public DownloadManager_Factory(Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<DownloadMediaTaskCreator> downloadMediaTaskCreatorProvider,
      Provider<ContentDownloadConnectionObservable> connectionObservableProvider,
      Provider<AppCacheConfig> appCacheConfigProvider) {
    this.mediaCacheManagerProvider = mediaCacheManagerProvider;
    this.downloadMediaTaskCreatorProvider = downloadMediaTaskCreatorProvider;
    this.connectionObservableProvider = connectionObservableProvider;
    this.appCacheConfigProvider = appCacheConfigProvider;
  }

  @Override
  public DownloadManager get() {
    // DoubleCheck.lazy calls appCacheConfigProvider.get() at most once, on the first Lazy.get(),
    // and then returns that same value. The other three providers are resolved right away, in
    // constructor order.
    return newInstance(mediaCacheManagerProvider.get(), downloadMediaTaskCreatorProvider.get(), connectionObservableProvider.get(), DoubleCheck.lazy(appCacheConfigProvider));
  }

  /**
   * Static entry point that wraps the providers in a new factory. No manager is built until get().
   */
  public static DownloadManager_Factory create(
      Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<DownloadMediaTaskCreator> downloadMediaTaskCreatorProvider,
      Provider<ContentDownloadConnectionObservable> connectionObservableProvider,
      Provider<AppCacheConfig> appCacheConfigProvider) {
    return new DownloadManager_Factory(mediaCacheManagerProvider, downloadMediaTaskCreatorProvider, connectionObservableProvider, appCacheConfigProvider);
  }

  /**
   * Takes a Lazy rather than a plain AppCacheConfig, so callers that build the manager directly
   * must wrap the config themselves.
   */
  public static DownloadManager newInstance(MediaCacheManager mediaCacheManager,
      DownloadMediaTaskCreator downloadMediaTaskCreator,
      ContentDownloadConnectionObservable contentDownloadConnectionObservable,
      Lazy<AppCacheConfig> appCacheConfig) {
    return new DownloadManager(mediaCacheManager, downloadMediaTaskCreator, contentDownloadConnectionObservable, appCacheConfig);
  }
}
