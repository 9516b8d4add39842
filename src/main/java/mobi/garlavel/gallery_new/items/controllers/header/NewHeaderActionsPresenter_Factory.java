/*
 * Builds NewHeaderActionsPresenter for Dagger from the sharing popup criterion, the content share
 * popup view controller and the vertical feed barrel criterion. get resolves the three providers
 * and passes them to newInstance, which calls the presenter constructor in the same order. The
 * scope metadata is empty and no result is cached, so each get yields a new presenter.
 */
package mobi.garlavel.gallery_new.items.controllers.header;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion;
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewHeaderActionsPresenter_Factory implements Factory<NewHeaderActionsPresenter> {
  private final Provider<SharingPopupCriterion> sharingPopupCriterionProvider;

  // Resolved on every get, so presenters share a popup controller only if this provider returns
  // the same instance each time.
  private final Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  public NewHeaderActionsPresenter_Factory(
      Provider<SharingPopupCriterion> sharingPopupCriterionProvider,
      Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.sharingPopupCriterionProvider = sharingPopupCriterionProvider;
    this.contentSharePopupViewControllerProvider = contentSharePopupViewControllerProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  @Override
  public NewHeaderActionsPresenter get() {
    return newInstance(sharingPopupCriterionProvider.get(), contentSharePopupViewControllerProvider.get(), verticalFeedBarrelCriterionProvider.get());
  }

  // Stores the providers without calling them.
  public static NewHeaderActionsPresenter_Factory create(
      Provider<SharingPopupCriterion> sharingPopupCriterionProvider,
      Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    return new NewHeaderActionsPresenter_Factory(sharingPopupCriterionProvider, contentSharePopupViewControllerProvider, verticalFeedBarrelCriterionProvider);
  }

  // Direct construction with ready instances, bypassing the providers.
  public static NewHeaderActionsPresenter newInstance(
      SharingPopupCriterion sharingPopupCriterion,
      ContentSharePopupViewController contentSharePopupViewController,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
    return new NewHeaderActionsPresenter(sharingPopupCriterion, contentSharePopupViewController, verticalFeedBarrelCriterion);
  }
}
