/*
 * Dagger factory that builds a ProfileBlurController from the Fragment its provider supplies.
 * Every get() calls the provider again and constructs a new controller. FragmentScope is only
 * recorded as metadata here; any per-fragment caching is applied by the component outside this
 * class.
 */
package mobi.garlavel.profile;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileBlurController_Factory implements Factory<ProfileBlurController> {
  private final Provider<Fragment> fragmentProvider;

  public ProfileBlurController_Factory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProfileBlurController get() {
    return newInstance(fragmentProvider.get());
  }

  public static ProfileBlurController_Factory create(Provider<Fragment> fragmentProvider) {
    return new ProfileBlurController_Factory(fragmentProvider);
  }

  // Static path that builds the controller directly from a given fragment, without a provider.
  public static ProfileBlurController newInstance(Fragment fragment) {
    return new ProfileBlurController(fragment);
  }
}
