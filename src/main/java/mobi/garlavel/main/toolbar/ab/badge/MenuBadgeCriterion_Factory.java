/*
 * Supplies MenuBadgeCriterion instances by resolving four dependencies, three criterion objects
 * and an experiments helper, and passing them to the constructor. get() pulls each value from its
 * provider on every call and then delegates to the static newInstance. newInstance can also be
 * used directly when the values are already in hand, and create() wraps the four providers into a
 * factory.
 */
package mobi.garlavel.main.toolbar.ab.badge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion;
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;

/**
 * The Singleton scope appears only as metadata. This class keeps no instance, so a single shared
 * criterion depends on the caller caching what get() returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MenuBadgeCriterion_Factory implements Factory<MenuBadgeCriterion> {
  private final Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterionProvider;

  private final Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider;

  private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public MenuBadgeCriterion_Factory(
      Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterionProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.featuredCollectiveTabsInMenuCriterionProvider = featuredCollectiveTabsInMenuCriterionProvider;
    this.newSectionNamesCriterionProvider = newSectionNamesCriterionProvider;
    this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public MenuBadgeCriterion get() {
    // Each provider's get() runs in the listed order on every call, so providers that build fresh
    // objects give fresh dependencies each time. Nothing is null-checked before being passed on.
    return newInstance(featuredCollectiveTabsInMenuCriterionProvider.get(), newSectionNamesCriterionProvider.get(), recommendedFeedCriterionProvider.get(), experimentsHelperProvider.get());
  }

  public static MenuBadgeCriterion_Factory create(
      Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterionProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new MenuBadgeCriterion_Factory(featuredCollectiveTabsInMenuCriterionProvider, newSectionNamesCriterionProvider, recommendedFeedCriterionProvider, experimentsHelperProvider);
  }

  // Lets callers build the criterion from values they have already resolved, without a factory.
  // get() also goes through here, so both paths share one constructor call.
  public static MenuBadgeCriterion newInstance(
      FeaturedCollectiveTabsInMenuCriterion featuredCollectiveTabsInMenuCriterion,
      NewSectionNamesCriterion newSectionNamesCriterion,
      RecommendedFeedCriterion recommendedFeedCriterion,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new MenuBadgeCriterion(featuredCollectiveTabsInMenuCriterion, newSectionNamesCriterion, recommendedFeedCriterion, experimentsHelper);
  }
}
