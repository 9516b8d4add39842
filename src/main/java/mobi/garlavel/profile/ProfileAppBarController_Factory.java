/*
 * Builds a ProfileAppBarController from a Resources object, a Fragment and an
 * IProfileBlurController, each fetched from its own provider when get() runs. The binding carries
 * FragmentScope metadata, yet this factory stores no instance. Any sharing of one controller
 * within a fragment scope must therefore come from whatever wraps this factory.
 */
package mobi.garlavel.profile;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
public final class ProfileAppBarController_Factory implements Factory<ProfileAppBarController> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<IProfileBlurController> blurControllerProvider;

  public ProfileAppBarController_Factory(Provider<Resources> resourcesProvider,
      Provider<Fragment> fragmentProvider,
      Provider<IProfileBlurController> blurControllerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.fragmentProvider = fragmentProvider;
    this.blurControllerProvider = blurControllerProvider;
  }

  @Override
  public ProfileAppBarController get() {
    // Values are fetched in the constructor's parameter order: resources, fragment, then blur
    // controller. If any get() throws, no controller is made.
    return newInstance(resourcesProvider.get(), fragmentProvider.get(), blurControllerProvider.get());
  }

  public static ProfileAppBarController_Factory create(Provider<Resources> resourcesProvider,
      Provider<Fragment> fragmentProvider,
      Provider<IProfileBlurController> blurControllerProvider) {
    return new ProfileAppBarController_Factory(resourcesProvider, fragmentProvider, blurControllerProvider);
  }

  /**
   * Static path that skips the providers entirely, for callers that already hold the three values.
   */
  public static ProfileAppBarController newInstance(Resources resources, Fragment fragment,
      IProfileBlurController blurController) {
    return new ProfileAppBarController(resources, fragment, blurController);
  }
}
