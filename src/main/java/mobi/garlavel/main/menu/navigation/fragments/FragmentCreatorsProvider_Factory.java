/*
 * Builds a FragmentCreatorsProvider from five fragment creators supplied through javax.inject
 * providers, acting as a Dagger Factory. The instance method get resolves every provider at call
 * time and hands the results to newInstance, which calls the constructor directly, while create
 * only wraps the providers. The factory keeps no instance of its own, so each get call builds a
 * new FragmentCreatorsProvider from whatever the providers return.
 */
package mobi.garlavel.main.menu.navigation.fragments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.social.auth.AuthFragmentCreator;

/**
 * The scope metadata names the activity scope of the built type. The qualifier metadata records
 * that javax.inject Named is among the qualifiers on its dependencies, which lets two dependencies
 * of the same FragmentCreator type be bound separately.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FragmentCreatorsProvider_Factory implements Factory<FragmentCreatorsProvider> {
  private final Provider<NonMenuFragmentCreator> nonMenuFragmentCreatorProvider;

  private final Provider<MenuFragmentCreator> menuFragmentCreatorProvider;

  private final Provider<AuthFragmentCreator> authFragmentCreatorProvider;

  /**
   * This field and the next share the type Provider<FragmentCreator>, so swapping them anywhere in
   * this class still compiles; only their position keeps featured and secondary apart.
   */
  private final Provider<FragmentCreator> featuredFragmentCreatorProvider;

  private final Provider<FragmentCreator> secondaryFragmentCreatorProvider;

  public FragmentCreatorsProvider_Factory(
      Provider<NonMenuFragmentCreator> nonMenuFragmentCreatorProvider,
      Provider<MenuFragmentCreator> menuFragmentCreatorProvider,
      Provider<AuthFragmentCreator> authFragmentCreatorProvider,
      Provider<FragmentCreator> featuredFragmentCreatorProvider,
      Provider<FragmentCreator> secondaryFragmentCreatorProvider) {
    this.nonMenuFragmentCreatorProvider = nonMenuFragmentCreatorProvider;
    this.menuFragmentCreatorProvider = menuFragmentCreatorProvider;
    this.authFragmentCreatorProvider = authFragmentCreatorProvider;
    this.featuredFragmentCreatorProvider = featuredFragmentCreatorProvider;
    this.secondaryFragmentCreatorProvider = secondaryFragmentCreatorProvider;
  }

  @Override
  public FragmentCreatorsProvider get() {
    return newInstance(nonMenuFragmentCreatorProvider.get(), menuFragmentCreatorProvider.get(), authFragmentCreatorProvider.get(), featuredFragmentCreatorProvider.get(), secondaryFragmentCreatorProvider.get());
  }

  public static FragmentCreatorsProvider_Factory create(
      Provider<NonMenuFragmentCreator> nonMenuFragmentCreatorProvider,
      Provider<MenuFragmentCreator> menuFragmentCreatorProvider,
      Provider<AuthFragmentCreator> authFragmentCreatorProvider,
      Provider<FragmentCreator> featuredFragmentCreatorProvider,
      Provider<FragmentCreator> secondaryFragmentCreatorProvider) {
    return new FragmentCreatorsProvider_Factory(nonMenuFragmentCreatorProvider, menuFragmentCreatorProvider, authFragmentCreatorProvider, featuredFragmentCreatorProvider, secondaryFragmentCreatorProvider);
  }

  public static FragmentCreatorsProvider newInstance(NonMenuFragmentCreator nonMenuFragmentCreator,
      MenuFragmentCreator menuFragmentCreator, AuthFragmentCreator authFragmentCreator,
      FragmentCreator featuredFragmentCreator, FragmentCreator secondaryFragmentCreator) {
    return new FragmentCreatorsProvider(nonMenuFragmentCreator, menuFragmentCreator, authFragmentCreator, featuredFragmentCreator, secondaryFragmentCreator);
  }
}
