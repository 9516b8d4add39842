/*
 * Supplies the PaginationSettings binding from the module's provideFeedThresholdProvider, which
 * receives a VerticalFeedCriterion and a VerticalFeedBarrelCriterion. On each get(), both criteria
 * are resolved eagerly through their providers, in that order, before the module method runs. The
 * binding carries GalleryScope in its metadata, but this class stores no result, so it does no
 * reuse of a PaginationSettings itself. A null from the module ends in NullPointerException.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.pagination.PaginationSettings;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
public final class NewGalleryModule_ProvideFeedThresholdProviderFactory implements Factory<PaginationSettings> {
    private final NewGalleryModule module;

    private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

    private final Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider;

    public NewGalleryModule_ProvideFeedThresholdProviderFactory(
            NewGalleryModule module,
            Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
            Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider) {
        this.module = module;
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
        this.barrelCriterionProvider = barrelCriterionProvider;
    }

    @Override
    public PaginationSettings get() {
        // Nothing is deferred here, unlike the factories that take a Lazy: each call fetches both
        // criteria even if the module reads only one of them.
        return provideFeedThresholdProvider(module, verticalFeedCriterionProvider.get(), barrelCriterionProvider.get());
    }

    public static NewGalleryModule_ProvideFeedThresholdProviderFactory create(
            NewGalleryModule module,
            Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
            Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider) {
        return new NewGalleryModule_ProvideFeedThresholdProviderFactory(module, verticalFeedCriterionProvider, barrelCriterionProvider);
    }

    /**
     * Arguments are forwarded in the module method's declared order, vertical criterion first and
     * then barrel criterion.
     */
    public static PaginationSettings provideFeedThresholdProvider(
            NewGalleryModule instance,
            VerticalFeedCriterion verticalFeedCriterion,
            VerticalFeedBarrelCriterion barrelCriterion) {
        return Preconditions.checkNotNullFromProvides(instance.provideFeedThresholdProvider(verticalFeedCriterion, barrelCriterion));
    }
}
