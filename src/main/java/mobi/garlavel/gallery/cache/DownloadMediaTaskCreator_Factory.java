/*
 * Dagger Factory for DownloadMediaTaskCreator. It defers both the OkHttpClient and the
 * AppCacheConfig behind Lazy wrappers and resolves the StreamingProcessor eagerly. The Named
 * qualifier metadata records that a @Named qualifier appears on one of the injected dependencies.
 * Each get() builds a new creator with new Lazy wrappers.
 */
package mobi.garlavel.gallery.cache;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DownloadMediaTaskCreator_Factory implements Factory<DownloadMediaTaskCreator> {
  /**
   * Only ever consumed through DoubleCheck.lazy, so the client is not obtained while the creator
   * is being constructed.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppCacheConfig> appCacheConfigProvider;

  private final Provider<StreamingProcessor> streamingProcessorProvider;

  public DownloadMediaTaskCreator_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppCacheConfig> appCacheConfigProvider,
      Provider<StreamingProcessor> streamingProcessorProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.appCacheConfigProvider = appCacheConfigProvider;
    this.streamingProcessorProvider = streamingProcessorProvider;
  }

  @Override
  public DownloadMediaTaskCreator get() {
    // Each Lazy calls its provider at most once, on first use, and then reuses the value. The
    // StreamingProcessor is fetched immediately.
    return newInstance(DoubleCheck.lazy(okHttpClientProvider), DoubleCheck.lazy(appCacheConfigProvider), streamingProcessorProvider.get());
  }

  /**
   * Wraps the three providers in a new factory object.
   */
  public static DownloadMediaTaskCreator_Factory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<AppCacheConfig> appCacheConfigProvider,
      Provider<StreamingProcessor> streamingProcessorProvider) {
    return new DownloadMediaTaskCreator_Factory(okHttpClientProvider, appCacheConfigProvider, streamingProcessorProvider);
  }

  /**
   * Direct constructor call. Callers supply the Lazy wrappers themselves.
   */
  public static DownloadMediaTaskCreator newInstance(Lazy<OkHttpClient> okHttpClient,
      Lazy<AppCacheConfig> appCacheConfig, StreamingProcessor streamingProcessor) {
    return new DownloadMediaTaskCreator(okHttpClient, appCacheConfig, streamingProcessor);
  }
}
