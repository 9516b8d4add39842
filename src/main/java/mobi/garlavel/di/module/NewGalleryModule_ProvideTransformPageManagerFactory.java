/*
 * Builds the gallery's TransformPageManager through NewGalleryModule.provideTransformPageManager.
 * get resolves the vertical feed criterion and the barrel criterion immediately. The
 * page-transform notifier and the pager scroll notifier are passed as Lazy wrappers that call
 * their providers only on first use. The GalleryScope metadata marks the binding as scoped, though
 * the factory keeps no instance of its own.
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

import mobi.garlavel.gallery.items.recycleview.TransformPageManager;
import mobi.garlavel.gallery.scroll.PageTransformNotifier;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
public final class NewGalleryModule_ProvideTransformPageManagerFactory implements Factory<TransformPageManager> {
    private final NewGalleryModule module;
    private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;
    private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;
    /**
     * These two providers are only reached through the Lazy wrappers made in get, so their objects
     * are never created if the manager never reads them.
     */
    private final Provider<PageTransformNotifier> pageTransformNotifierProvider;
    private final Provider<NewPagerScrollNotifier> newPagerScrollNotifierProvider;

    public NewGalleryModule_ProvideTransformPageManagerFactory(NewGalleryModule module, Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider, Provider<PageTransformNotifier> pageTransformNotifierProvider, Provider<NewPagerScrollNotifier> newPagerScrollNotifierProvider) {
        this.module = module;
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
        this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
        this.pageTransformNotifierProvider = pageTransformNotifierProvider;
        this.newPagerScrollNotifierProvider = newPagerScrollNotifierProvider;
    }

    /**
     * Arguments are evaluated left to right: both criteria are resolved now, while the two
     * DoubleCheck.lazy wrappers are fresh per call, each caching its first result for the one
     * manager it is given.
     */
    @Override
    public TransformPageManager get() {
        return provideTransformPageManager(module, verticalFeedCriterionProvider.get(), verticalFeedBarrelCriterionProvider.get(), DoubleCheck.lazy(pageTransformNotifierProvider), DoubleCheck.lazy(newPagerScrollNotifierProvider));
    }

    public static NewGalleryModule_ProvideTransformPageManagerFactory create(NewGalleryModule module, Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider, Provider<PageTransformNotifier> pageTransformNotifierProvider, Provider<NewPagerScrollNotifier> newPagerScrollNotifierProvider) {
        return new NewGalleryModule_ProvideTransformPageManagerFactory(module, verticalFeedCriterionProvider, verticalFeedBarrelCriterionProvider, pageTransformNotifierProvider, newPagerScrollNotifierProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException when the module returns null, so this
     * static path never hands out a null manager.
     */
    public static TransformPageManager provideTransformPageManager(NewGalleryModule instance, VerticalFeedCriterion verticalFeedCriterion, VerticalFeedBarrelCriterion verticalFeedBarrelCriterion, Lazy<PageTransformNotifier> pageTransformNotifier, Lazy<NewPagerScrollNotifier> newPagerScrollNotifier) {
        return Preconditions.checkNotNullFromProvides(instance.provideTransformPageManager(verticalFeedCriterion, verticalFeedBarrelCriterion, pageTransformNotifier, newPagerScrollNotifier));
    }
}
