/*
 * Supplies an IFeaturedCollectiveTabsToolbarController by forwarding to
 * ToolbarFragmentModule.provideFeaturedCollectiveTabsToolbarController. Each get() call reads five
 * Boolean flags from their providers. It wraps the four controller providers as Lazy handles, so a
 * controller is built only if the module method asks for it. The module's result must pass a
 * non-null check before it is returned. The static create method builds the factory, and the
 * static provide method calls the module with arguments that are already resolved.
 */
package mobi.garlavel.di.ab;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.recommended.RecommendedToolbarController;
import mobi.garlavel.gallery_new.fullscreen.FullscreenContentToolbarController;
import mobi.garlavel.main.toolbar.ab.tabs.FeaturedCollectiveTopMenuToolbarController;
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController;
import mobi.garlavel.main.toolbar.ab.tabs.NewSectionNamesController;

/**
 * A {@link Factory} generated from {@link ToolbarFragmentModule}.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ToolbarFragmentModule_ProvideFeaturedCollectiveTabsToolbarControllerFactory implements Factory<IFeaturedCollectiveTabsToolbarController> {
  /**
   * Module instance whose provider method picks the controller; this factory only gathers the
   * arguments for it.
   */
  private final ToolbarFragmentModule module;

  /**
   * All five flag providers have the same type, Provider<Boolean>, so only their position links
   * each one to its module parameter. Swapping two of them in a constructor or create call still
   * compiles but passes the wrong flag.
   */
  private final Provider<Boolean> firstFlagProvider;

  private final Provider<Boolean> secondFlagProvider;

  private final Provider<Boolean> thirdFlagProvider;

  private final Provider<Boolean> fourthFlagProvider;

  private final Provider<Boolean> fifthFlagProvider;

  /**
   * The four controller providers are stored as plain providers and wrapped as Lazy handles inside
   * get(). This defers building each controller until the module method calls Lazy.get() on it.
   */
  private final Provider<RecommendedToolbarController> recommendedToolbarControllerProvider;

  private final Provider<FullscreenContentToolbarController> fullscreenContentToolbarControllerProvider;

  private final Provider<NewSectionNamesController> newSectionNamesControllerProvider;

  private final Provider<FeaturedCollectiveTopMenuToolbarController> featuredCollectiveTopMenuToolbarControllerProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public ToolbarFragmentModule_ProvideFeaturedCollectiveTabsToolbarControllerFactory(
      ToolbarFragmentModule module,
      Provider<Boolean> firstFlagProvider,
      Provider<Boolean> secondFlagProvider,
      Provider<Boolean> thirdFlagProvider,
      Provider<Boolean> fourthFlagProvider,
      Provider<Boolean> fifthFlagProvider,
      Provider<RecommendedToolbarController> recommendedToolbarControllerProvider,
      Provider<FullscreenContentToolbarController> fullscreenContentToolbarControllerProvider,
      Provider<NewSectionNamesController> newSectionNamesControllerProvider,
      Provider<FeaturedCollectiveTopMenuToolbarController> featuredCollectiveTopMenuToolbarControllerProvider) {
    this.module = module;
    this.firstFlagProvider = firstFlagProvider;
    this.secondFlagProvider = secondFlagProvider;
    this.thirdFlagProvider = thirdFlagProvider;
    this.fourthFlagProvider = fourthFlagProvider;
    this.fifthFlagProvider = fifthFlagProvider;
    this.recommendedToolbarControllerProvider = recommendedToolbarControllerProvider;
    this.fullscreenContentToolbarControllerProvider = fullscreenContentToolbarControllerProvider;
    this.newSectionNamesControllerProvider = newSectionNamesControllerProvider;
    this.featuredCollectiveTopMenuToolbarControllerProvider = featuredCollectiveTopMenuToolbarControllerProvider;
  }

  @Override
  public IFeaturedCollectiveTabsToolbarController get() {
    // Arguments are evaluated left to right, so the flag providers are queried in order before the
    // module method runs. If any of them returns null, unboxing it into a boolean parameter throws
    // NullPointerException. Each DoubleCheck.lazy handle memoizes its controller after the first
    // Lazy.get(). This factory keeps no result between get() calls.
    return provideFeaturedCollectiveTabsToolbarController(module, firstFlagProvider.get(), secondFlagProvider.get(), thirdFlagProvider.get(), fourthFlagProvider.get(), fifthFlagProvider.get(), DoubleCheck.lazy(recommendedToolbarControllerProvider), DoubleCheck.lazy(fullscreenContentToolbarControllerProvider), DoubleCheck.lazy(newSectionNamesControllerProvider), DoubleCheck.lazy(featuredCollectiveTopMenuToolbarControllerProvider));
  }

  /**
   * Builds a factory whose arguments match the constructor's, in the same order.
   */
  public static ToolbarFragmentModule_ProvideFeaturedCollectiveTabsToolbarControllerFactory create(
      ToolbarFragmentModule module,
      Provider<Boolean> firstFlagProvider,
      Provider<Boolean> secondFlagProvider,
      Provider<Boolean> thirdFlagProvider,
      Provider<Boolean> fourthFlagProvider,
      Provider<Boolean> fifthFlagProvider,
      Provider<RecommendedToolbarController> recommendedToolbarControllerProvider,
      Provider<FullscreenContentToolbarController> fullscreenContentToolbarControllerProvider,
      Provider<NewSectionNamesController> newSectionNamesControllerProvider,
      Provider<FeaturedCollectiveTopMenuToolbarController> featuredCollectiveTopMenuToolbarControllerProvider) {
    return new ToolbarFragmentModule_ProvideFeaturedCollectiveTabsToolbarControllerFactory(module, firstFlagProvider, secondFlagProvider, thirdFlagProvider, fourthFlagProvider, fifthFlagProvider, recommendedToolbarControllerProvider, fullscreenContentToolbarControllerProvider, newSectionNamesControllerProvider, featuredCollectiveTopMenuToolbarControllerProvider);
  }

  /**
   * Calls the module method directly with resolved flags and Lazy handles, without going through
   * any provider. checkNotNullFromProvides throws NullPointerException if the module returns null,
   * so this path never yields null.
   */
  public static IFeaturedCollectiveTabsToolbarController provideFeaturedCollectiveTabsToolbarController(
      ToolbarFragmentModule instance,
      boolean firstFlag,
      boolean secondFlag,
      boolean thirdFlag,
      boolean fourthFlag,
      boolean fifthFlag,
      Lazy<RecommendedToolbarController> recommendedToolbarControllerLazy,
      Lazy<FullscreenContentToolbarController> fullscreenContentToolbarControllerLazy,
      Lazy<NewSectionNamesController> newSectionNamesControllerLazy,
      Lazy<FeaturedCollectiveTopMenuToolbarController> featuredCollectiveTopMenuToolbarControllerLazy) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeaturedCollectiveTabsToolbarController(firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, recommendedToolbarControllerLazy, fullscreenContentToolbarControllerLazy, newSectionNamesControllerLazy, featuredCollectiveTopMenuToolbarControllerLazy));
  }
}
