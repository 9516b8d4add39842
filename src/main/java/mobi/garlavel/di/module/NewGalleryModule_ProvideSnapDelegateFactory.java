/*
 * Supplies the SnapDelegate used by the gallery feed by delegating to
 * NewGalleryModule.provideSnapDelegate. get resolves the two feed criteria at once but hands over
 * the adapter item delegate and the gallery content data as Lazy wrappers, so those two are
 * created only when the snap delegate first reads them. No scope is recorded, so each get call
 * yields a fresh delegate.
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

import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.items.recycleview.snap.SnapDelegate;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewGalleryModule_ProvideSnapDelegateFactory implements Factory<SnapDelegate> {
    private final NewGalleryModule module;
    private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;
    /**
     * The adapter-item and gallery-content providers are never called by get itself; they are only
     * read through the Lazy wrappers built there.
     */
    private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;
    private final Provider<GalleryContentData> galleryContentDataProvider;
    private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

    public NewGalleryModule_ProvideSnapDelegateFactory(NewGalleryModule module, Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, Provider<AdapterItemDelegate> adapterItemDelegateProvider, Provider<GalleryContentData> galleryContentDataProvider, Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
        this.module = module;
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
        this.adapterItemDelegateProvider = adapterItemDelegateProvider;
        this.galleryContentDataProvider = galleryContentDataProvider;
        this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    }

    /**
     * Each call makes new DoubleCheck.lazy wrappers, so each returned SnapDelegate gets its own
     * cached adapter item delegate and content data: the first get on a wrapper calls the
     * provider, and later calls return that same value.
     */
    @Override
    public SnapDelegate get() {
        return provideSnapDelegate(module, verticalFeedCriterionProvider.get(), DoubleCheck.lazy(adapterItemDelegateProvider), DoubleCheck.lazy(galleryContentDataProvider), verticalFeedBarrelCriterionProvider.get());
    }

    public static NewGalleryModule_ProvideSnapDelegateFactory create(NewGalleryModule module, Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, Provider<AdapterItemDelegate> adapterItemDelegateProvider, Provider<GalleryContentData> galleryContentDataProvider, Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
        return new NewGalleryModule_ProvideSnapDelegateFactory(module, verticalFeedCriterionProvider, adapterItemDelegateProvider, galleryContentDataProvider, verticalFeedBarrelCriterionProvider);
    }

    /**
     * Wraps the module result in checkNotNullFromProvides, turning a null return from the module
     * into a NullPointerException rather than a null delegate.
     */
    public static SnapDelegate provideSnapDelegate(NewGalleryModule instance, VerticalFeedCriterion verticalFeedCriterion, Lazy<AdapterItemDelegate> adapterItemDelegate, Lazy<GalleryContentData> galleryContentData, VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
        return Preconditions.checkNotNullFromProvides(instance.provideSnapDelegate(verticalFeedCriterion, adapterItemDelegate, galleryContentData, verticalFeedBarrelCriterion));
    }
}
