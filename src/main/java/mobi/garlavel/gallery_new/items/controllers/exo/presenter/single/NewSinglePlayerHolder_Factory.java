/*
 * Builds NewSinglePlayerHolder for Dagger from the adapter item delegate, gallery content data,
 * pager scroll notifier and ExoPlayer factory. get resolves the four providers and passes the
 * results to newInstance, which calls the holder constructor in the same order. The scope metadata
 * names mobi.garlavel.di.scope.GalleryScope, yet get itself builds a new holder on every call. One
 * holder per gallery scope therefore holds only when the component wraps this factory in a caching
 * provider.
 */
package mobi.garlavel.gallery_new.items.controllers.exo.presenter.single;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFactory;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewSinglePlayerHolder_Factory implements Factory<NewSinglePlayerHolder> {
  private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

  private final Provider<GalleryContentData> galleryContentDataProvider;

  private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

  private final Provider<ExoPlayerFactory> exoPlayerFactoryProvider;

  public NewSinglePlayerHolder_Factory(Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<GalleryContentData> galleryContentDataProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<ExoPlayerFactory> exoPlayerFactoryProvider) {
    this.adapterItemDelegateProvider = adapterItemDelegateProvider;
    this.galleryContentDataProvider = galleryContentDataProvider;
    this.pagerScrollNotifierProvider = pagerScrollNotifierProvider;
    this.exoPlayerFactoryProvider = exoPlayerFactoryProvider;
  }

  @Override
  public NewSinglePlayerHolder get() {
    // Builds a new holder per call; each of the four providers is asked once, in declaration
    // order.
    return newInstance(adapterItemDelegateProvider.get(), galleryContentDataProvider.get(), pagerScrollNotifierProvider.get(), exoPlayerFactoryProvider.get());
  }

  // Only stores the providers; none is resolved until get.
  public static NewSinglePlayerHolder_Factory create(
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<GalleryContentData> galleryContentDataProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<ExoPlayerFactory> exoPlayerFactoryProvider) {
    return new NewSinglePlayerHolder_Factory(adapterItemDelegateProvider, galleryContentDataProvider, pagerScrollNotifierProvider, exoPlayerFactoryProvider);
  }

  // Direct construction path that skips both the providers and any scoping applied around this
  // factory.
  public static NewSinglePlayerHolder newInstance(AdapterItemDelegate adapterItemDelegate,
      GalleryContentData galleryContentData, NewPagerScrollNotifier pagerScrollNotifier,
      ExoPlayerFactory exoPlayerFactory) {
    return new NewSinglePlayerHolder(adapterItemDelegate, galleryContentData, pagerScrollNotifier, exoPlayerFactory);
  }
}
