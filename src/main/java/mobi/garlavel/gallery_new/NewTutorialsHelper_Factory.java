/*
 * Dagger factory that builds a NewTutorialsHelper from a Fragment and a
 * TutorialViewParentProvider. create wraps the two providers, get pulls one value from each and
 * passes them to newInstance, and newInstance calls the helper's constructor.
 */
package mobi.garlavel.gallery_new;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.TutorialViewParentProvider;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewTutorialsHelper_Factory implements Factory<NewTutorialsHelper> {
  // Supplies the fragment handed to each new helper and is read only inside get.
  private final Provider<Fragment> fragmentProvider;

  private final Provider<TutorialViewParentProvider> tutorialViewParentProvider;

  public NewTutorialsHelper_Factory(Provider<Fragment> fragmentProvider,
      Provider<TutorialViewParentProvider> tutorialViewParentProvider) {
    this.fragmentProvider = fragmentProvider;
    this.tutorialViewParentProvider = tutorialViewParentProvider;
  }

  // Nothing is cached here: each call asks both providers again and constructs a new helper, with
  // the fragment first to match the constructor's argument order.
  @Override
  public NewTutorialsHelper get() {
    return newInstance(fragmentProvider.get(), tutorialViewParentProvider.get());
  }

  public static NewTutorialsHelper_Factory create(Provider<Fragment> fragmentProvider,
      Provider<TutorialViewParentProvider> tutorialViewParentProvider) {
    return new NewTutorialsHelper_Factory(fragmentProvider, tutorialViewParentProvider);
  }

  public static NewTutorialsHelper newInstance(Fragment fragment,
      TutorialViewParentProvider tutorialViewParentProvider) {
    return new NewTutorialsHelper(fragment, tutorialViewParentProvider);
  }
}
