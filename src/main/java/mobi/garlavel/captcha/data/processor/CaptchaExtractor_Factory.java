package mobi.garlavel.captcha.data.processor;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory implementation Java file created by the Dagger2 annotation processor.
 * It creates {@link CaptchaExtractor} objects with dependencies provided as fields.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CaptchaExtractor_Factory implements Factory<CaptchaExtractor> {
    /**
     * Field for the {@link Gson} class.
     */
    private final Provider<Gson> gsonProvider;

    /**
     * Only the Gson provider is stored here. Gson itself is not obtained at this point.
     */
    public CaptchaExtractor_Factory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    /**
     * Requests CaptchaExtractor_Factory.newInstance(DoubleCheck.lazy(gson)).
     *
     * @return a generated object from Dagger2
     */
    @Override
    public CaptchaExtractor get() {
        // Gson is wrapped in DoubleCheck.lazy, so it is created only when the extractor first
        // calls get(). After that the same Gson is reused for that extractor. The scope metadata
        // is empty, so each call builds a new extractor with its own Lazy.
        return newInstance(DoubleCheck.lazy(gsonProvider));
    }

    /**
     * Factory method to create a new instance of {@link CaptchaExtractor_Factory} object with dependencies.
     *
     * @return new instance of {@link CaptchaExtractor_Factory} object.
     */
    public static CaptchaExtractor_Factory create(Provider<Gson> gsonProvider) {
        // This only stores the provider. Nothing is resolved until get() runs.
        return new CaptchaExtractor_Factory(gsonProvider);
    }

    /**
     * Factory method to create a new instance of {@link CaptchaExtractor} object with dependencies.
     *
     * @param lazyGson dependency for {@link CaptchaExtractor} object.
     * @return new instance of {@link CaptchaExtractor} object with provided dependencies.
     */
    public static CaptchaExtractor newInstance(Lazy<Gson> lazyGson) {
        return new CaptchaExtractor(lazyGson);
    }
}
