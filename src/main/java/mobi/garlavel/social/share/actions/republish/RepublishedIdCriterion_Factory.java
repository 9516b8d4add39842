/*
 * Supplies RepublishedIdCriterion objects built around the gallery fragment. get resolves the
 * fragment Provider and wraps the result through newInstance.
 */
package mobi.garlavel.social.share.actions.republish;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery_new.NewGalleryFragment;

/**
 * The annotation ties the type to GalleryScope, but get itself keeps nothing and builds a new
 * criterion on each call, so this class does not enforce one instance per scope.
 */
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@DaggerGenerated
public final class RepublishedIdCriterion_Factory implements Factory<RepublishedIdCriterion> {
  private final Provider<NewGalleryFragment> fragmentProvider;

  public RepublishedIdCriterion_Factory(Provider<NewGalleryFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RepublishedIdCriterion get() {
    // The fragment is fetched at get time, so the criterion holds whichever fragment the Provider
    // returns at that moment.
    return newInstance(fragmentProvider.get());
  }

  public static RepublishedIdCriterion_Factory create(
      Provider<NewGalleryFragment> fragmentProvider) {
    return new RepublishedIdCriterion_Factory(fragmentProvider);
  }

  public static RepublishedIdCriterion newInstance(NewGalleryFragment fragment) {
    return new RepublishedIdCriterion(fragment);
  }
}
