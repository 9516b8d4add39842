package mobi.garlavel.cache;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig;

/**
 * Factory implementation Java file created by the Dagger2 annotation processor.
 * It creates {@link MediaCacheManager} objects with dependencies provided as fields.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MediaCacheManager_Factory implements Factory<MediaCacheManager> {
    /**
     * Field for the {@link MediaCacheSettingsProvider} class.
     */
    private final Provider<MediaCacheSettingsProvider> settingsProviderProvider;
    /**
     * Field for the {@link CacheErrorsManager} class.
     */
    private final Provider<CacheErrorsManager> cacheErrorsManagerProvider;
    /**
     * Field for the {@link ContentSizeStorage} class.
     */
    private final Provider<ContentSizeStorage> contentSizeStorageProvider;
    /**
     * Field for the {@link AppCacheConfig} class.
     */
    private final Provider<AppCacheConfig> appCacheConfigProvider;

    /**
     * The four providers are stored unresolved. Their order must match create() and newInstance().
     */
    public MediaCacheManager_Factory(Provider<MediaCacheSettingsProvider> settingsProviderProvider,
            Provider<CacheErrorsManager> cacheErrorsManagerProvider,
            Provider<ContentSizeStorage> contentSizeStorageProvider,
            Provider<AppCacheConfig> appCacheConfigProvider) {
        this.settingsProviderProvider = settingsProviderProvider;
        this.cacheErrorsManagerProvider = cacheErrorsManagerProvider;
        this.contentSizeStorageProvider = contentSizeStorageProvider;
        this.appCacheConfigProvider = appCacheConfigProvider;
    }

    /**
     * Requests MediaCacheManager_Factory.newInstance(settingsProvider,
     * cacheErrorsManager, contentSizeStorage, DoubleCheck.lazy(appCacheConfig)).
     *
     * @return a generated object from Dagger2
     */
    @Override
    public MediaCacheManager get() {
        // The settings provider, the errors manager and the size storage are resolved now.
        // AppCacheConfig is wrapped in DoubleCheck.lazy instead, so it is not obtained until the
        // manager first calls get() on it. That Lazy then returns the same instance on every later
        // call. Each get() here makes a new Lazy, so two managers do not share one cached config
        // through it.
        return newInstance(settingsProviderProvider.get(), cacheErrorsManagerProvider.get(),
                contentSizeStorageProvider.get(), DoubleCheck.lazy(appCacheConfigProvider));
    }

    /**
     * Factory method to create a new instance of {@link MediaCacheManager_Factory} object with dependencies.
     *
     * @return new instance of {@link MediaCacheManager_Factory} object.
     */
    public static MediaCacheManager_Factory create(
            Provider<MediaCacheSettingsProvider> settingsProviderProvider,
            Provider<CacheErrorsManager> cacheErrorsManagerProvider,
            Provider<ContentSizeStorage> contentSizeStorageProvider,
            Provider<AppCacheConfig> appCacheConfigProvider) {
        // This only stores the providers. Nothing is resolved until get() is called.
        return new MediaCacheManager_Factory(settingsProviderProvider, cacheErrorsManagerProvider,
                contentSizeStorageProvider, appCacheConfigProvider);
    }

    /**
     * Factory method to create a new instance of {@link MediaCacheManager} object with dependencies.
     *
     * @param settingsProvider     dependency for {@link MediaCacheManager} object.
     * @param cacheErrorsManager   dependency for {@link MediaCacheManager} object.
     * @param contentSizeStorage   dependency for {@link MediaCacheManager} object.
     * @param lazyAppCacheConfig   dependency for {@link MediaCacheManager} object.
     * @return new instance of {@link MediaCacheManager} object with provided dependencies.
     */
    public static MediaCacheManager newInstance(
            MediaCacheSettingsProvider settingsProvider,
            CacheErrorsManager cacheErrorsManager,
            ContentSizeStorage contentSizeStorage,
            Lazy<AppCacheConfig> lazyAppCacheConfig) {
        // The Lazy is handed over as is, so the manager decides when or whether AppCacheConfig is
        // ever created.
        return new MediaCacheManager(settingsProvider, cacheErrorsManager, contentSizeStorage,
                lazyAppCacheConfig);
    }
}
