/*
 * Supplies the GalleryItemDecorator binding from the module's provideGalleryItemDecorator, fed
 * with a VerticalFeedCriterion and a VerticalFeedBarrelCriterion. On every get(), both are
 * obtained from their providers, vertical criterion first, and passed straight through. Nothing is
 * deferred or cached in this class, and GalleryScope is recorded only in the binding metadata. If
 * the module returns null, checkNotNullFromProvides throws NullPointerException, so no null
 * decorator reaches a caller.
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
import mobi.garlavel.gallery_new.items.recycleview.GalleryItemDecorator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
public final class NewGalleryModule_ProvideGalleryItemDecoratorFactory implements Factory<GalleryItemDecorator> {
    private final NewGalleryModule module;

    private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

    private final Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider;

    public NewGalleryModule_ProvideGalleryItemDecoratorFactory(
            NewGalleryModule module,
            Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
            Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider) {
        this.module = module;
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
        this.barrelCriterionProvider = barrelCriterionProvider;
    }

    @Override
    public GalleryItemDecorator get() {
        // The criteria come from providers on each call, not from values captured when the factory
        // was built. A decorator made later sees whatever instances those providers hand out at
        // that time.
        return provideGalleryItemDecorator(module, verticalFeedCriterionProvider.get(), barrelCriterionProvider.get());
    }

    public static NewGalleryModule_ProvideGalleryItemDecoratorFactory create(
            NewGalleryModule module,
            Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
            Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider) {
        return new NewGalleryModule_ProvideGalleryItemDecoratorFactory(module, verticalFeedCriterionProvider, barrelCriterionProvider);
    }

    public static GalleryItemDecorator provideGalleryItemDecorator(
            NewGalleryModule instance,
            VerticalFeedCriterion verticalFeedCriterion,
            VerticalFeedBarrelCriterion barrelCriterion) {
        return Preconditions.checkNotNullFromProvides(instance.provideGalleryItemDecorator(verticalFeedCriterion, barrelCriterion));
    }
}
