/*
 * Builds CommentsSlidePanelPresenter instances from four providers: a NewPagerScrollNotifier, a
 * PageTransformNotifier, a GalleryVerticalSwipesCriterion and a GalleryScrollableChildViewHelper.
 * create() or the constructor stores the providers. get() then resolves all four and passes them
 * to newInstance, which invokes the presenter's constructor. The empty QualifierMetadata marks
 * that none of these dependencies uses a qualifier, and ScopeMetadata ties the presenter to
 * GalleryScope.
 */
package mobi.garlavel.gallery_new.slidingpanels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.GalleryVerticalSwipesCriterion;
import mobi.garlavel.gallery.scroll.PageTransformNotifier;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.view.sliding.GalleryScrollableChildViewHelper;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsSlidePanelPresenter_Factory implements Factory<CommentsSlidePanelPresenter> {
  private final Provider<NewPagerScrollNotifier> newPagerScrollNotifierProvider;

  private final Provider<PageTransformNotifier> pageTransformNotifierProvider;

  private final Provider<GalleryVerticalSwipesCriterion> verticalSwipesCriterionProvider;

  private final Provider<GalleryScrollableChildViewHelper> scrollableChildViewHelperProvider;

  public CommentsSlidePanelPresenter_Factory(Provider<NewPagerScrollNotifier> newPagerScrollNotifierProvider,
      Provider<PageTransformNotifier> pageTransformNotifierProvider,
      Provider<GalleryVerticalSwipesCriterion> verticalSwipesCriterionProvider,
      Provider<GalleryScrollableChildViewHelper> scrollableChildViewHelperProvider) {
    this.newPagerScrollNotifierProvider = newPagerScrollNotifierProvider;
    this.pageTransformNotifierProvider = pageTransformNotifierProvider;
    this.verticalSwipesCriterionProvider = verticalSwipesCriterionProvider;
    this.scrollableChildViewHelperProvider = scrollableChildViewHelperProvider;
  }

  @Override
  public CommentsSlidePanelPresenter get() {
    // Resolves every provider on every call, so each call builds a new presenter with fresh
    // lookups unless the graph caches this factory's result for the gallery scope.
    return newInstance(newPagerScrollNotifierProvider.get(), pageTransformNotifierProvider.get(), verticalSwipesCriterionProvider.get(), scrollableChildViewHelperProvider.get());
  }

  // The static entry point for obtaining the factory; no provider is queried until get() runs.
  public static CommentsSlidePanelPresenter_Factory create(
      Provider<NewPagerScrollNotifier> newPagerScrollNotifierProvider,
      Provider<PageTransformNotifier> pageTransformNotifierProvider,
      Provider<GalleryVerticalSwipesCriterion> verticalSwipesCriterionProvider,
      Provider<GalleryScrollableChildViewHelper> scrollableChildViewHelperProvider) {
    return new CommentsSlidePanelPresenter_Factory(newPagerScrollNotifierProvider, pageTransformNotifierProvider, verticalSwipesCriterionProvider, scrollableChildViewHelperProvider);
  }

  // Builds the presenter from already resolved values, bypassing the providers.
  public static CommentsSlidePanelPresenter newInstance(
      NewPagerScrollNotifier newPagerScrollNotifier,
      PageTransformNotifier pageTransformNotifier,
      GalleryVerticalSwipesCriterion verticalSwipesCriterion,
      GalleryScrollableChildViewHelper scrollableChildViewHelper) {
    return new CommentsSlidePanelPresenter(newPagerScrollNotifier, pageTransformNotifier, verticalSwipesCriterion, scrollableChildViewHelper);
  }
}
