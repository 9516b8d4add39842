/*
 * Builds CommentsFragmentController instances for the dependency graph from five providers: a
 * FragmentManager, a TrackingValueProvider, GalleryContentData, a BottomPanelViewModel and a
 * PagingLibrary3Criterion. The providers are stored at construction. Each get() pulls one value
 * from every provider and hands them to newInstance, which calls the controller's constructor in
 * the same argument order. The scope and qualifier annotations record that the controller belongs
 * to GalleryScope and that at least one dependency is bound under a javax.inject.Named qualifier.
 */
package mobi.garlavel.gallery_new.slidingpanels;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.comments.paginglibrary.abtest.PagingLibrary3Criterion;
import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsFragmentController_Factory implements Factory<CommentsFragmentController> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<TrackingValueProvider> trackingValueProvider;

  private final Provider<GalleryContentData> galleryContentDataProvider;

  private final Provider<BottomPanelViewModel> bottomPanelViewModelProvider;

  private final Provider<PagingLibrary3Criterion> pagingLibrary3CriterionProvider;

  public CommentsFragmentController_Factory(Provider<FragmentManager> fragmentManagerProvider,
      Provider<TrackingValueProvider> trackingValueProvider,
      Provider<GalleryContentData> galleryContentDataProvider,
      Provider<BottomPanelViewModel> bottomPanelViewModelProvider,
      Provider<PagingLibrary3Criterion> pagingLibrary3CriterionProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.trackingValueProvider = trackingValueProvider;
    this.galleryContentDataProvider = galleryContentDataProvider;
    this.bottomPanelViewModelProvider = bottomPanelViewModelProvider;
    this.pagingLibrary3CriterionProvider = pagingLibrary3CriterionProvider;
  }

  @Override
  public CommentsFragmentController get() {
    // Each call asks every provider for a value in constructor order and builds a new controller.
    // The factory keeps no instance itself, so one instance per scope depends on how the graph
    // wraps this factory.
    return newInstance(fragmentManagerProvider.get(), trackingValueProvider.get(), galleryContentDataProvider.get(), bottomPanelViewModelProvider.get(), pagingLibrary3CriterionProvider.get());
  }

  // Only stores the providers; none of them is queried until get() runs.
  public static CommentsFragmentController_Factory create(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<TrackingValueProvider> trackingValueProvider,
      Provider<GalleryContentData> galleryContentDataProvider,
      Provider<BottomPanelViewModel> bottomPanelViewModelProvider,
      Provider<PagingLibrary3Criterion> pagingLibrary3CriterionProvider) {
    return new CommentsFragmentController_Factory(fragmentManagerProvider, trackingValueProvider, galleryContentDataProvider, bottomPanelViewModelProvider, pagingLibrary3CriterionProvider);
  }

  // Direct constructor call for callers that already hold all five dependencies; the argument
  // order must match the controller's constructor.
  public static CommentsFragmentController newInstance(FragmentManager fragmentManager,
      TrackingValueProvider trackingValueProvider, GalleryContentData galleryContentData,
      BottomPanelViewModel bottomPanelViewModel,
      PagingLibrary3Criterion pagingLibrary3Criterion) {
    return new CommentsFragmentController(fragmentManager, trackingValueProvider, galleryContentData, bottomPanelViewModel, pagingLibrary3Criterion);
  }
}
