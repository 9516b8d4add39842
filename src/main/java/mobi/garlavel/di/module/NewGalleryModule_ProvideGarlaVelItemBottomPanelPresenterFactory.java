/*
 * Supplies a GarlaVelItemBottomPanelPresenter from the module's
 * provideGarlaVelItemBottomPanelPresenter. It passes a VerticalFeedCriterion, a Lazy over
 * RealGarlaVelItemBottomPanelPresenter and a VerticalFeedBarrelCriterion, in that order. Because
 * the real presenter sits behind a Lazy, its provider is not called unless the module, or the
 * object it returns, asks for it, and a Lazy that is never read never builds one. The static
 * provide method is the single call into the module and turns a null result into a
 * NullPointerException, so callers of get() can rely on a non-null presenter.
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
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter;
import mobi.garlavel.gallery_new.bottom.RealGarlaVelItemBottomPanelPresenter;

/**
 * Unscoped binding for GarlaVelItemBottomPanelPresenter; each get() goes back to the module.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewGalleryModule_ProvideGarlaVelItemBottomPanelPresenterFactory implements Factory<GarlaVelItemBottomPanelPresenter> {
    private final NewGalleryModule module;

    private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

    /**
     * This class reads this provider only through DoubleCheck.lazy inside get() and never calls it
     * directly, so its get() runs at most once for each Lazy created.
     */
    private final Provider<RealGarlaVelItemBottomPanelPresenter> realPresenterProvider;

    private final Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider;

    public NewGalleryModule_ProvideGarlaVelItemBottomPanelPresenterFactory(
            NewGalleryModule module,
            Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
            Provider<RealGarlaVelItemBottomPanelPresenter> realPresenterProvider,
            Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider) {
        this.module = module;
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
        this.realPresenterProvider = realPresenterProvider;
        this.barrelCriterionProvider = barrelCriterionProvider;
    }

    @Override
    public GarlaVelItemBottomPanelPresenter get() {
        // A new Lazy is made per call, and each Lazy caches its own
        // RealGarlaVelItemBottomPanelPresenter only once get() is called on it. The two criteria are
        // resolved immediately.
        return provideGarlaVelItemBottomPanelPresenter(module, verticalFeedCriterionProvider.get(), DoubleCheck.lazy(realPresenterProvider), barrelCriterionProvider.get());
    }

    public static NewGalleryModule_ProvideGarlaVelItemBottomPanelPresenterFactory create(
            NewGalleryModule module,
            Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
            Provider<RealGarlaVelItemBottomPanelPresenter> realPresenterProvider,
            Provider<VerticalFeedBarrelCriterion> barrelCriterionProvider) {
        // create only forwards to the constructor, taking the providers in the same order.
        return new NewGalleryModule_ProvideGarlaVelItemBottomPanelPresenterFactory(module, verticalFeedCriterionProvider, realPresenterProvider, barrelCriterionProvider);
    }

    public static GarlaVelItemBottomPanelPresenter provideGarlaVelItemBottomPanelPresenter(
            NewGalleryModule instance,
            VerticalFeedCriterion verticalFeedCriterion,
            Lazy<RealGarlaVelItemBottomPanelPresenter> realPresenter,
            VerticalFeedBarrelCriterion barrelCriterion) {
        // The module decides whether to read the Lazy. This method only forwards the three
        // arguments in their declared order and checks the return value.
        return Preconditions.checkNotNullFromProvides(instance.provideGarlaVelItemBottomPanelPresenter(verticalFeedCriterion, realPresenter, barrelCriterion));
    }
}
