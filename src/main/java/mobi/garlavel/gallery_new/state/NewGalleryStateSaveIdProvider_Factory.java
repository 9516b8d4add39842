/*
 * Builds NewGalleryStateSaveIdProvider from a provider of the NewGalleryFragment, scoped to
 * GalleryScope. get() resolves the fragment on each call and passes it through newInstance to the
 * constructor.
 */
package mobi.garlavel.gallery_new.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery_new.NewGalleryFragment;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGalleryStateSaveIdProvider_Factory implements Factory<NewGalleryStateSaveIdProvider> {
  private final Provider<NewGalleryFragment> fragmentProvider;

  public NewGalleryStateSaveIdProvider_Factory(Provider<NewGalleryFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NewGalleryStateSaveIdProvider get() {
    // Queries the fragment provider once per call and builds a new instance with it; no qualifier
    // applies to the fragment binding.
    return newInstance(fragmentProvider.get());
  }

  public static NewGalleryStateSaveIdProvider_Factory create(
      Provider<NewGalleryFragment> fragmentProvider) {
    return new NewGalleryStateSaveIdProvider_Factory(fragmentProvider);
  }

  public static NewGalleryStateSaveIdProvider newInstance(NewGalleryFragment fragment) {
    return new NewGalleryStateSaveIdProvider(fragment);
  }
}
