package mobi.garlavel.captcha.data.processor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.captcha.store.CaptchaStore;

/**
 * Factory implementation Java file created by the Dagger2 annotation processor.
 * It creates {@link CaptchaErrorProcessor} objects with dependencies provided as fields.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CaptchaErrorProcessor_Factory implements Factory<CaptchaErrorProcessor> {
    /**
     * Field for the {@link CaptchaExtractor} class.
     */
    private final Provider<CaptchaExtractor> extractorProvider;
    /**
     * Field for the {@link CaptchaStore} class.
     */
    private final Provider<CaptchaStore> captchaStoreProvider;

    /**
     * Both providers are kept unresolved. The extractor is the first argument and the store the
     * second, matching newInstance().
     */
    public CaptchaErrorProcessor_Factory(Provider<CaptchaExtractor> extractorProvider,
            Provider<CaptchaStore> captchaStoreProvider) {
        this.extractorProvider = extractorProvider;
        this.captchaStoreProvider = captchaStoreProvider;
    }

    /**
     * Requests CaptchaErrorProcessor_Factory.newInstance(extractor, captchaStore).
     *
     * @return a generated object from Dagger2
     */
    @Override
    public CaptchaErrorProcessor get() {
        // Both dependencies are fetched eagerly on each call. The Singleton scope is applied by
        // the caching provider Dagger wraps around this factory, not by this class, which builds a
        // new processor every time.
        return newInstance(extractorProvider.get(), captchaStoreProvider.get());
    }

    /**
     * Factory method to create a new instance of {@link CaptchaErrorProcessor_Factory} object with dependencies.
     *
     * @return new instance of {@link CaptchaErrorProcessor_Factory} object.
     */
    public static CaptchaErrorProcessor_Factory create(Provider<CaptchaExtractor> extractorProvider,
            Provider<CaptchaStore> captchaStoreProvider) {
        // This only stores the providers. No extractor or store is created here.
        return new CaptchaErrorProcessor_Factory(extractorProvider, captchaStoreProvider);
    }

    /**
     * Factory method to create a new instance of {@link CaptchaErrorProcessor} object with dependencies.
     *
     * @param extractor    dependency for {@link CaptchaErrorProcessor} object.
     * @param captchaStore dependency for {@link CaptchaErrorProcessor} object.
     * @return new instance of {@link CaptchaErrorProcessor} object with provided dependencies.
     */
    public static CaptchaErrorProcessor newInstance(CaptchaExtractor extractor,
            CaptchaStore captchaStore) {
        // The order must stay extractor, then store, to match the CaptchaErrorProcessor
        // constructor.
        return new CaptchaErrorProcessor(extractor, captchaStore);
    }
}
