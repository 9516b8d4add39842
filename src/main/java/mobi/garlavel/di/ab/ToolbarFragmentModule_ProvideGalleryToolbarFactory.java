/*
 * Produces the int returned by ToolbarFragmentModule.toolbarLayout and boxes it to Integer. Each
 * get() passes twelve arguments: nine Boolean criteria, two Lazy criterion objects and the
 * Fragment. The nine Booleans and the fragment are resolved on every call. The
 * NewSectionNamesCriterion and RecommendedFeedCriterion objects are wrapped as Lazy handles, so
 * they are built only if toolbarLayout reads them.
 */
package mobi.garlavel.di.ab;

import androidx.fragment.app.Fragment;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.ab.NewSectionNamesCriterion;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;

/**
 * A {@link Factory} generated from {@link ToolbarFragmentModule}.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ToolbarFragmentModule_ProvideGalleryToolbarFactory implements Factory<Integer> {
  private final ToolbarFragmentModule module;

  /**
   * Nine fields have the same type, Provider<Boolean>, so the compiler cannot catch a mix-up
   * between them. Their order in the constructor, in create and in the module call must stay
   * aligned.
   */
  private final Provider<Boolean> notVerticalFragmentCriterionProvider;

  private final Provider<Boolean> fullscreenCriterionProvider;

  private final Provider<Boolean> innerFragmentCriterionProvider;

  private final Provider<Boolean> profileNavbarCriterionProvider;

  private final Provider<Boolean> unreadRecommendedCriterionProvider;

  /**
   * Two fields have near-identical names. This one supplies the NewSectionNamesCriterion object,
   * which is passed lazily. newSectionNamesCriterionProvider2 supplies a Boolean that is already
   * computed.
   */
  private final Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider;

  private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;

  private final Provider<Boolean> featuredTabCriterionProvider;

  private final Provider<Boolean> exploreMainPageCriterionProvider;

  /**
   * Boolean counterpart of the criterion object above; it is resolved eagerly like the other
   * flags.
   */
  private final Provider<Boolean> newSectionNamesCriterionProvider2;

  private final Provider<Boolean> fragmentSupportRecommendedToolbarCriterionProvider;

  /**
   * The fragment is the last parameter of toolbarLayout and is the last argument fetched in get().
   */
  private final Provider<Fragment> fragmentProvider;

  public ToolbarFragmentModule_ProvideGalleryToolbarFactory(ToolbarFragmentModule module,
      Provider<Boolean> notVerticalFragmentCriterionProvider,
      Provider<Boolean> fullscreenCriterionProvider,
      Provider<Boolean> innerFragmentCriterionProvider,
      Provider<Boolean> profileNavbarCriterionProvider,
      Provider<Boolean> unreadRecommendedCriterionProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<Boolean> featuredTabCriterionProvider,
      Provider<Boolean> exploreMainPageCriterionProvider,
      Provider<Boolean> newSectionNamesCriterionProvider2,
      Provider<Boolean> fragmentSupportRecommendedToolbarCriterionProvider,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.notVerticalFragmentCriterionProvider = notVerticalFragmentCriterionProvider;
    this.fullscreenCriterionProvider = fullscreenCriterionProvider;
    this.innerFragmentCriterionProvider = innerFragmentCriterionProvider;
    this.profileNavbarCriterionProvider = profileNavbarCriterionProvider;
    this.unreadRecommendedCriterionProvider = unreadRecommendedCriterionProvider;
    this.newSectionNamesCriterionProvider = newSectionNamesCriterionProvider;
    this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
    this.featuredTabCriterionProvider = featuredTabCriterionProvider;
    this.exploreMainPageCriterionProvider = exploreMainPageCriterionProvider;
    this.newSectionNamesCriterionProvider2 = newSectionNamesCriterionProvider2;
    this.fragmentSupportRecommendedToolbarCriterionProvider = fragmentSupportRecommendedToolbarCriterionProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Integer get() {
    // Every Boolean provider is called eagerly, left to right, before toolbarLayout runs, so its
    // cost is paid even if the layout choice ignores it. A null from any of them throws
    // NullPointerException on unboxing. The two DoubleCheck.lazy handles defer building the
    // criterion objects and memoize each one after its first Lazy.get().
    return provideGalleryToolbar(module, notVerticalFragmentCriterionProvider.get(), fullscreenCriterionProvider.get(), innerFragmentCriterionProvider.get(), profileNavbarCriterionProvider.get(), unreadRecommendedCriterionProvider.get(), DoubleCheck.lazy(newSectionNamesCriterionProvider), DoubleCheck.lazy(recommendedFeedCriterionProvider), featuredTabCriterionProvider.get(), exploreMainPageCriterionProvider.get(), newSectionNamesCriterionProvider2.get(), fragmentSupportRecommendedToolbarCriterionProvider.get(), fragmentProvider.get());
  }

  public static ToolbarFragmentModule_ProvideGalleryToolbarFactory create(
      ToolbarFragmentModule module,
      Provider<Boolean> notVerticalFragmentCriterionProvider,
      Provider<Boolean> fullscreenCriterionProvider,
      Provider<Boolean> innerFragmentCriterionProvider,
      Provider<Boolean> profileNavbarCriterionProvider,
      Provider<Boolean> unreadRecommendedCriterionProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<Boolean> featuredTabCriterionProvider,
      Provider<Boolean> exploreMainPageCriterionProvider,
      Provider<Boolean> newSectionNamesCriterionProvider2,
      Provider<Boolean> fragmentSupportRecommendedToolbarCriterionProvider,
      Provider<Fragment> fragmentProvider) {
    return new ToolbarFragmentModule_ProvideGalleryToolbarFactory(module, notVerticalFragmentCriterionProvider, fullscreenCriterionProvider, innerFragmentCriterionProvider, profileNavbarCriterionProvider, unreadRecommendedCriterionProvider, newSectionNamesCriterionProvider, recommendedFeedCriterionProvider, featuredTabCriterionProvider, exploreMainPageCriterionProvider, newSectionNamesCriterionProvider2, fragmentSupportRecommendedToolbarCriterionProvider, fragmentProvider);
  }

  /**
   * Static route for callers holding resolved values. It returns a primitive int, so no null check
   * applies; boxing to Integer happens only in get().
   */
  public static int provideGalleryToolbar(ToolbarFragmentModule instance,
      boolean notVerticalFragmentCriterion, boolean fullscreenCriterion,
      boolean innerFragmentCriterion, boolean profileNavbarCriterion,
      boolean unreadRecommendedCriterion, Lazy<NewSectionNamesCriterion> newSectionNamesCriterion,
      Lazy<RecommendedFeedCriterion> recommendedFeedCriterion, boolean featuredTabCriterion,
      boolean exploreMainPageCriterion, boolean newSectionNamesCriterion2,
      boolean fragmentSupportRecommendedToolbarCriterion, Fragment fragment) {
    return instance.toolbarLayout(notVerticalFragmentCriterion, fullscreenCriterion, innerFragmentCriterion, profileNavbarCriterion, unreadRecommendedCriterion, newSectionNamesCriterion, recommendedFeedCriterion, featuredTabCriterion, exploreMainPageCriterion, newSectionNamesCriterion2, fragmentSupportRecommendedToolbarCriterion, fragment);
  }
}
