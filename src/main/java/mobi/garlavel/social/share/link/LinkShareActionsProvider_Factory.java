/*
 * Builds LinkShareActionsProvider instances from a SharingPopupCriterion obtained through an
 * injected Provider, as a Dagger-generated factory.
 */
package mobi.garlavel.social.share.link;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion;

/**
 * The fragment scope is recorded only as metadata; get itself caches nothing, so one instance per
 * fragment depends on whatever wraps this factory.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LinkShareActionsProvider_Factory implements Factory<LinkShareActionsProvider> {
  private final Provider<SharingPopupCriterion> sharingPopupCriterionProvider;

  public LinkShareActionsProvider_Factory(
      Provider<SharingPopupCriterion> sharingPopupCriterionProvider) {
    this.sharingPopupCriterionProvider = sharingPopupCriterionProvider;
  }

  @Override
  public LinkShareActionsProvider get() {
    // Calls the provider again on every get, so each new LinkShareActionsProvider receives
    // whatever criterion the provider yields at that moment.
    return newInstance(sharingPopupCriterionProvider.get());
  }

  public static LinkShareActionsProvider_Factory create(
      Provider<SharingPopupCriterion> sharingPopupCriterionProvider) {
    return new LinkShareActionsProvider_Factory(sharingPopupCriterionProvider);
  }

  public static LinkShareActionsProvider newInstance(
      SharingPopupCriterion sharingPopupCriterion) {
    return new LinkShareActionsProvider(sharingPopupCriterion);
  }
}
