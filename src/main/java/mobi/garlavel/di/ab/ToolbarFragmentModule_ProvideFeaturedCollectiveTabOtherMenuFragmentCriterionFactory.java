/*
 * Supplies the flag telling whether a menu fragment shows the featured/collective tabs, by handing
 * the current fragment and the tabs-in-menu criterion to ToolbarFragmentModule. Each get resolves
 * both providers, calls the static helper and boxes the result; the module decides the flag, so
 * changing the rule means editing provideFeaturedCollectiveTabOtherMenuFragmentCriterion there.
 */
package mobi.garlavel.di.ab;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ToolbarFragmentModule_ProvideFeaturedCollectiveTabOtherMenuFragmentCriterionFactory implements Factory<Boolean> {
  private final ToolbarFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<FeaturedCollectiveTabsInMenuCriterion> criterionProvider;

  public ToolbarFragmentModule_ProvideFeaturedCollectiveTabOtherMenuFragmentCriterionFactory(
      ToolbarFragmentModule module, Provider<Fragment> fragmentProvider,
      Provider<FeaturedCollectiveTabsInMenuCriterion> criterionProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.criterionProvider = criterionProvider;
  }

  // Both providers are asked again on every call; nothing is cached between calls.
  @Override
  public Boolean get() {
    return provideFeaturedCollectiveTabOtherMenuFragmentCriterion(module, fragmentProvider.get(), criterionProvider.get());
  }

  public static ToolbarFragmentModule_ProvideFeaturedCollectiveTabOtherMenuFragmentCriterionFactory create(
      ToolbarFragmentModule module, Provider<Fragment> fragmentProvider,
      Provider<FeaturedCollectiveTabsInMenuCriterion> criterionProvider) {
    return new ToolbarFragmentModule_ProvideFeaturedCollectiveTabOtherMenuFragmentCriterionFactory(module, fragmentProvider, criterionProvider);
  }

  // Static form of the same call, usable without building a factory.
  public static boolean provideFeaturedCollectiveTabOtherMenuFragmentCriterion(
      ToolbarFragmentModule instance, Fragment fragment,
      FeaturedCollectiveTabsInMenuCriterion criterion) {
    return instance.provideFeaturedCollectiveTabOtherMenuFragmentCriterion(fragment, criterion);
  }
}
