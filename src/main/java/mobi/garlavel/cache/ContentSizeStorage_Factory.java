package mobi.garlavel.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.orm.dao.ContentDao;

/**
 * Factory implementation Java file created by the Dagger2 annotation processor.
 * It creates {@link ContentSizeStorage} objects with dependencies provided as fields.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ContentSizeStorage_Factory implements Factory<ContentSizeStorage> {
    /**
     * Field for the {@link ContentDao} class.
     */
    private final Provider<ContentDao> contentDaoProvider;

    /**
     * Only the provider is stored here. The ContentDao is not resolved until get() runs.
     */
    public ContentSizeStorage_Factory(Provider<ContentDao> contentDaoProvider) {
        this.contentDaoProvider = contentDaoProvider;
    }

    /**
     * Requests ContentSizeStorage_Factory.newInstance(contentDao).
     *
     * @return a generated object from Dagger2
     */
    @Override
    public ContentSizeStorage get() {
        // This class itself returns a fresh ContentSizeStorage on every call. The Singleton scope
        // is kept by Dagger wrapping this factory in a caching provider, not by this code.
        return newInstance(contentDaoProvider.get());
    }

    /**
     * Factory method to create a new instance of {@link ContentSizeStorage_Factory} object with dependencies.
     *
     * @return new instance of {@link ContentSizeStorage_Factory} object.
     */
    public static ContentSizeStorage_Factory create(Provider<ContentDao> contentDaoProvider) {
        return new ContentSizeStorage_Factory(contentDaoProvider);
    }

    /**
     * Factory method to create a new instance of {@link ContentSizeStorage} object with dependencies.
     *
     * @param contentDao dependency for {@link ContentSizeStorage} object.
     * @return new instance of {@link ContentSizeStorage} object with provided dependencies.
     */
    public static ContentSizeStorage newInstance(ContentDao contentDao) {
        // The DAO is passed through unchanged, and this call does no lookup of its own.
        return new ContentSizeStorage(contentDao);
    }
}
