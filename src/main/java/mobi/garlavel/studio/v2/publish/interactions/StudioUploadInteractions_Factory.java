/*
 * Creates StudioUploadInteractions from a context, a publication manager, an analytics manager and
 * a tags-in-description criterion. get() fetches all four from their providers in that order and
 * passes them to newInstance, which calls the constructor. Every get() builds a new object,
 * because this class caches nothing.
 */
package mobi.garlavel.studio.v2.publish.interactions;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.publish.PublicationManager;
import mobi.garlavel.studio.v2.publish.TagsInDescriptionCriterion;

/**
 * The Singleton scope is only recorded as metadata here. Repeated get() calls on this factory
 * still return distinct instances.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata("javax.inject.Singleton")
public final class StudioUploadInteractions_Factory implements Factory<StudioUploadInteractions> {
    private final Provider<Context> contextProvider;

    private final Provider<PublicationManager> publicationManagerProvider;

    private final Provider<StudioAnalyticsManager> analyticsManagerProvider;

    private final Provider<TagsInDescriptionCriterion> criterionProvider;

    public StudioUploadInteractions_Factory(Provider<Context> contextProvider,
            Provider<PublicationManager> publicationManagerProvider,
            Provider<StudioAnalyticsManager> analyticsManagerProvider,
            Provider<TagsInDescriptionCriterion> criterionProvider) {
        this.contextProvider = contextProvider;
        this.publicationManagerProvider = publicationManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.criterionProvider = criterionProvider;
    }

    @Override
    public StudioUploadInteractions get() {
        // The providers are called in argument order: context, publication manager, analytics
        // manager, criterion. If one of them throws, the ones after it are never called.
        return newInstance(contextProvider.get(), publicationManagerProvider.get(), analyticsManagerProvider.get(), criterionProvider.get());
    }

    public static StudioUploadInteractions_Factory create(Provider<Context> contextProvider,
            Provider<PublicationManager> publicationManagerProvider,
            Provider<StudioAnalyticsManager> analyticsManagerProvider,
            Provider<TagsInDescriptionCriterion> criterionProvider) {
        return new StudioUploadInteractions_Factory(contextProvider, publicationManagerProvider, analyticsManagerProvider, criterionProvider);
    }

    // The parameter order matches the constructor exactly, so any change to the constructor's
    // signature has to be mirrored here and in get().
    public static StudioUploadInteractions newInstance(Context context,
            PublicationManager publicationManager, StudioAnalyticsManager analyticsManager,
            TagsInDescriptionCriterion criterion) {
        return new StudioUploadInteractions(context, publicationManager, analyticsManager, criterion);
    }
}
