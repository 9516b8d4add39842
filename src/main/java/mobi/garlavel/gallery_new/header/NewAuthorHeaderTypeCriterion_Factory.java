/*
 * Supplies NewAuthorHeaderTypeCriterion objects for dependency injection. get() asks the fragment
 * provider for the current NewGalleryFragment and passes it to newInstance, which runs the
 * criterion's constructor, while create() just wraps a provider in a new factory.
 */
package mobi.garlavel.gallery_new.header;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery_new.NewGalleryFragment;

/**
 * Marked with GalleryScope, yet get() builds a new criterion on each call, so any reuse within
 * that scope can come only from whatever caches this factory's results.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewAuthorHeaderTypeCriterion_Factory implements Factory<NewAuthorHeaderTypeCriterion> {
  private final Provider<NewGalleryFragment> fragmentProvider;

  public NewAuthorHeaderTypeCriterion_Factory(Provider<NewGalleryFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NewAuthorHeaderTypeCriterion get() {
    return newInstance(fragmentProvider.get());
  }

  public static NewAuthorHeaderTypeCriterion_Factory create(
      Provider<NewGalleryFragment> fragmentProvider) {
    return new NewAuthorHeaderTypeCriterion_Factory(fragmentProvider);
  }

  public static NewAuthorHeaderTypeCriterion newInstance(NewGalleryFragment fragment) {
    return new NewAuthorHeaderTypeCriterion(fragment);
  }
}
