/*
 * Supplies a GalleryBottomPanelPresenter from the module's provideGalleryItemBottomPanelPresenter,
 * which gets both vertical feed criteria and a Lazy over RealGalleryBottomPanelPresenter. The two
 * criteria are fetched eagerly on each get(). The real presenter is built only when the module, or
 * the object it returns, first calls get() on the Lazy, and that Lazy then returns the same
 * presenter. The binding carries GalleryScope in its metadata, but the factory stores no
 * presenter, so each get() builds a new Lazy and calls the module again.
 */
package mobi.garlavel.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.bottom.GalleryBottomPanelPresenter;
import mobi.garlavel.gallery_new.bottom.RealGalleryBottomPanelPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
public final class NewGalleryModule_ProvideGalleryItemBottomPanelPresenterFactory implements Factory<GalleryBottomPanelPresenter> {
    private final NewGalleryModule module;

    private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

    private final Provider<RealGalleryBottomPanelPresenter> realPresenterProvider;

    private final Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider;

    public NewGalleryModule_ProvideGalleryItemBottomPanelPresenterFactory(
            NewGalleryModule module,
            Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
            Provider<RealGalleryBottomPanelPresenter> realPresenterProvider,
            Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider) {
        this.module = module;
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
        this.realPresenterProvider = realPresenterProvider;
        this.barrelCriterionProvider = barrelCriterionProvider;
    }

    @Override
    public GalleryBottomPanelPresenter get() {
        // Java evaluates these arguments left to right. verticalFeedCriterionProvider.get() runs
        // first, then the Lazy is wrapped without calling realPresenterProvider, then
        // barrelCriterionProvider.get() runs.
        return provideGalleryItemBottomPanelPresenter(module, verticalFeedCriterionProvider.get(), DoubleCheck.lazy(realPresenterProvider), barrelCriterionProvider.get());
    }

    public static NewGalleryModule_ProvideGalleryItemBottomPanelPresenterFactory create(
            NewGalleryModule module,
            Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
            Provider<RealGalleryBottomPanelPresenter> realPresenterProvider,
            Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider) {
        return new NewGalleryModule_ProvideGalleryItemBottomPanelPresenterFactory(module, verticalFeedCriterionProvider, realPresenterProvider, barrelCriterionProvider);
    }

    public static GalleryBottomPanelPresenter provideGalleryItemBottomPanelPresenter(
            NewGalleryModule instance,
            VerticalFeedCriterion verticalFeedCriterion,
            Lazy<RealGalleryBottomPanelPresenter> realPresenter,
            VerticalFeedBarrelCriterion barrelCriterion) {
        // A null from the module ends in NullPointerException here, so get() always yields a
        // presenter or throws.
        return Preconditions.checkNotNullFromProvides(instance.provideGalleryItemBottomPanelPresenter(verticalFeedCriterion, realPresenter, barrelCriterion));
    }
}
