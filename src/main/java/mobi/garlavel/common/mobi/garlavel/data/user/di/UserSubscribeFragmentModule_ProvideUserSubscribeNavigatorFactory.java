/*
 * Supplies IUserSubscribeNavigator under FragmentScope by delegating to
 * UserSubscribeFragmentModule.provideUserSubscribeNavigator. get() resolves the fragment eagerly
 * but wraps the concrete navigator provider in DoubleCheck.lazy, so the module method controls
 * whether a UserSubscribeNavigator is ever built. The static method rejects a null result from the
 * module.
 */
package mobi.garlavel.common.mobi.garlavel.data.user.di;

import androidx.fragment.app.Fragment;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.data.user.IUserSubscribeNavigator;
import mobi.garlavel.common.mobi.garlavel.data.user.UserSubscribeNavigator;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class UserSubscribeFragmentModule_ProvideUserSubscribeNavigatorFactory implements Factory<IUserSubscribeNavigator> {
  /**
   * The module is held as an object rather than through a provider, because the static call needs
   * the instance whose method supplies the navigator.
   */
  private final UserSubscribeFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<UserSubscribeNavigator> navigatorProvider;

  public UserSubscribeFragmentModule_ProvideUserSubscribeNavigatorFactory(
      UserSubscribeFragmentModule module, Provider<Fragment> fragmentProvider,
      Provider<UserSubscribeNavigator> navigatorProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IUserSubscribeNavigator get() {
    return provideUserSubscribeNavigator(module, fragmentProvider.get(), DoubleCheck.lazy(navigatorProvider));
  }

  public static UserSubscribeFragmentModule_ProvideUserSubscribeNavigatorFactory create(
      UserSubscribeFragmentModule module, Provider<Fragment> fragmentProvider,
      Provider<UserSubscribeNavigator> navigatorProvider) {
    return new UserSubscribeFragmentModule_ProvideUserSubscribeNavigatorFactory(module, fragmentProvider, navigatorProvider);
  }

  public static IUserSubscribeNavigator provideUserSubscribeNavigator(
      UserSubscribeFragmentModule instance, Fragment fragment,
      Lazy<UserSubscribeNavigator> navigator) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException when the module method
    // returns null, so get() never returns a null navigator.
    return Preconditions.checkNotNullFromProvides(instance.provideUserSubscribeNavigator(fragment, navigator));
  }
}
