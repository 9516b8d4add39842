package mobi.garlavel.cache;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory implementation Java file created by the Dagger2 annotation processor.
 * It creates {@link CacheErrorsManager} objects with dependencies provided as fields.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CacheErrorsManager_Factory implements Factory<CacheErrorsManager> {
    /**
     * Field for the {@link Context} class.
     */
    private final Provider<Context> contextProvider;

    /**
     * Only the provider is stored here. No Context is resolved until get() runs.
     */
    public CacheErrorsManager_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Requests CacheErrorsManager_Factory.newInstance(context).
     *
     * @return a generated object from Dagger2
     */
    @Override
    public CacheErrorsManager get() {
        // A new CacheErrorsManager is built on every call because the scope metadata is empty. The
        // Context is read from the provider at that moment, not when the factory is created.
        return newInstance(contextProvider.get());
    }

    /**
     * Factory method to create a new instance of {@link CacheErrorsManager_Factory} object with dependencies.
     *
     * @return new instance of {@link CacheErrorsManager_Factory} object.
     */
    public static CacheErrorsManager_Factory create(Provider<Context> contextProvider) {
        // This is the same as calling the constructor. It exists so that generated components can
        // build the factory through one static entry point.
        return new CacheErrorsManager_Factory(contextProvider);
    }

    /**
     * Factory method to create a new instance of {@link CacheErrorsManager} object with dependencies.
     *
     * @param context dependency for {@link CacheErrorsManager} object.
     * @return new instance of {@link CacheErrorsManager} object with provided dependencies.
     */
    public static CacheErrorsManager newInstance(Context context) {
        return new CacheErrorsManager(context);
    }
}
