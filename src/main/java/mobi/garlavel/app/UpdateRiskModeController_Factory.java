/*
 * Builds UpdateRiskModeController objects for the injection framework from five providers. create
 * stores the providers, and get assembles a new controller on every call. The content repository
 * and the risk-mode criterion are wrapped with DoubleCheck.lazy, so the controller resolves each
 * one on first use and that wrapper then reuses it. The gallery fragment, the dispatchers provider
 * and the review dialog delegate are fetched at once. The gallery scope is recorded only as
 * metadata; no caching happens here.
 */
package mobi.garlavel.app;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.dialog.review.UnsafeReviewDialogDelegate;
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.ab.UpdateRiskModeAfterSkipContentCriterion;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class UpdateRiskModeController_Factory implements Factory<UpdateRiskModeController> {
  /**
   * Read only through a DoubleCheck.lazy wrapper in get, so the repository is not created until
   * the controller first asks for it.
   */
  private final Provider<GarlaVelContentRepository> contentRepositoryProvider;

  /**
   * Also deferred through DoubleCheck.lazy, like the repository provider.
   */
  private final Provider<UpdateRiskModeAfterSkipContentCriterion> updateRiskModeCriterionProvider;

  private final Provider<NewGalleryFragment> galleryFragmentProvider;

  private final Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider;

  private final Provider<UnsafeReviewDialogDelegate> reviewDialogDelegateProvider;

  public UpdateRiskModeController_Factory(
      Provider<GarlaVelContentRepository> contentRepositoryProvider,
      Provider<UpdateRiskModeAfterSkipContentCriterion> updateRiskModeCriterionProvider,
      Provider<NewGalleryFragment> galleryFragmentProvider,
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider,
      Provider<UnsafeReviewDialogDelegate> reviewDialogDelegateProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.updateRiskModeCriterionProvider = updateRiskModeCriterionProvider;
    this.galleryFragmentProvider = galleryFragmentProvider;
    this.coroutinesDispatchersProvider = coroutinesDispatchersProvider;
    this.reviewDialogDelegateProvider = reviewDialogDelegateProvider;
  }

  /**
   * Each call makes fresh Lazy wrappers, so two controllers never share a wrapper even when the
   * underlying providers return the same scoped object.
   */
  @Override
  public UpdateRiskModeController get() {
    return newInstance(
        DoubleCheck.lazy(contentRepositoryProvider),
        DoubleCheck.lazy(updateRiskModeCriterionProvider),
        galleryFragmentProvider.get(),
        coroutinesDispatchersProvider.get(),
        reviewDialogDelegateProvider.get());
  }

  public static UpdateRiskModeController_Factory create(
      Provider<GarlaVelContentRepository> contentRepositoryProvider,
      Provider<UpdateRiskModeAfterSkipContentCriterion> updateRiskModeCriterionProvider,
      Provider<NewGalleryFragment> galleryFragmentProvider,
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider,
      Provider<UnsafeReviewDialogDelegate> reviewDialogDelegateProvider) {
    return new UpdateRiskModeController_Factory(contentRepositoryProvider, updateRiskModeCriterionProvider, galleryFragmentProvider, coroutinesDispatchersProvider, reviewDialogDelegateProvider);
  }

  /**
   * Constructs directly from already-built Lazy handles and instances, so a caller can supply
   * dependencies without going through providers.
   */
  public static UpdateRiskModeController newInstance(
      Lazy<GarlaVelContentRepository> contentRepository,
      Lazy<UpdateRiskModeAfterSkipContentCriterion> updateRiskModeCriterion,
      NewGalleryFragment galleryFragment, CoroutinesDispatchersProvider coroutinesDispatchers,
      UnsafeReviewDialogDelegate reviewDialogDelegate) {
    return new UpdateRiskModeController(contentRepository, updateRiskModeCriterion, galleryFragment, coroutinesDispatchers, reviewDialogDelegate);
  }
}
