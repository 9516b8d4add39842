/*
 * Builds TopSlidePanelPresenter instances from the same four dependency types the comments panel
 * presenter uses: a NewPagerScrollNotifier, a PageTransformNotifier, a
 * GalleryVerticalSwipesCriterion and a GalleryScrollableChildViewHelper. The factory stores the
 * four providers. get() resolves each one and passes the values to newInstance, which calls the
 * presenter's constructor in that order. ScopeMetadata ties the presenter to GalleryScope, and the
 * empty QualifierMetadata means no dependency carries a qualifier.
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
public final class TopSlidePanelPresenter_Factory implements Factory<TopSlidePanelPresenter> {
  private final Provider<NewPagerScrollNotifier> newPagerScrollNotifierProvider;

  private final Provider<PageTransformNotifier> pageTransformNotifierProvider;

  private final Provider<GalleryVerticalSwipesCriterion> verticalSwipesCriterionProvider;

  private final Provider<GalleryScrollableChildViewHelper> scrollableChildViewHelperProvider;

  public TopSlidePanelPresenter_Factory(
      Provider<NewPagerScrollNotifier> newPagerScrollNotifierProvider,
      Provider<PageTransformNotifier> pageTransformNotifierProvider,
      Provider<GalleryVerticalSwipesCriterion> verticalSwipesCriterionProvider,
      Provider<GalleryScrollableChildViewHelper> scrollableChildViewHelperProvider) {
    this.newPagerScrollNotifierProvider = newPagerScrollNotifierProvider;
    this.pageTransformNotifierProvider = pageTransformNotifierProvider;
    this.verticalSwipesCriterionProvider = verticalSwipesCriterionProvider;
    this.scrollableChildViewHelperProvider = scrollableChildViewHelperProvider;
  }

  @Override
  public TopSlidePanelPresenter get() {
    // Nothing is cached here: every call resolves all four providers again and constructs another
    // presenter. Sharing one instance per gallery depends on the scope handling around this
    // factory.
    return newInstance(newPagerScrollNotifierProvider.get(), pageTransformNotifierProvider.get(), verticalSwipesCriterionProvider.get(), scrollableChildViewHelperProvider.get());
  }

  // Only wraps the providers; nothing is resolved until get() runs.
  public static TopSlidePanelPresenter_Factory create(
      Provider<NewPagerScrollNotifier> newPagerScrollNotifierProvider,
      Provider<PageTransformNotifier> pageTransformNotifierProvider,
      Provider<GalleryVerticalSwipesCriterion> verticalSwipesCriterionProvider,
      Provider<GalleryScrollableChildViewHelper> scrollableChildViewHelperProvider) {
    return new TopSlidePanelPresenter_Factory(newPagerScrollNotifierProvider, pageTransformNotifierProvider, verticalSwipesCriterionProvider, scrollableChildViewHelperProvider);
  }

  // A plain constructor call for callers that already hold the four values; their order must match
  // the presenter's constructor.
  public static TopSlidePanelPresenter newInstance(
      NewPagerScrollNotifier newPagerScrollNotifier, PageTransformNotifier pageTransformNotifier,
      GalleryVerticalSwipesCriterion verticalSwipesCriterion,
      GalleryScrollableChildViewHelper scrollableChildViewHelper) {
    return new TopSlidePanelPresenter(newPagerScrollNotifier, pageTransformNotifier, verticalSwipesCriterion, scrollableChildViewHelper);
  }
}
