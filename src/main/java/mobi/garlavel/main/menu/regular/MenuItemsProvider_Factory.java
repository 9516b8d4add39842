/*
 * Supplies MenuItemsProvider instances to Dagger from nine providers: eight criterion objects and
 * a FeaturedTitleProvider. Each get fetches every dependency from its provider and hands them to
 * newInstance, which calls the MenuItemsProvider constructor directly. The empty ScopeMetadata
 * marks the binding as unscoped, so each get returns a new MenuItemsProvider unless the caller
 * keeps one. Nothing is wrapped in Lazy here, so every dependency is created, or taken from its
 * own scope, when get runs.
 */
package mobi.garlavel.main.menu.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.ab.NewSectionNamesCriterion;
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.main.experiments.FeaturedTitleProvider;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion;
import mobi.garlavel.search.explore.ExploreMainPageCriterion;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MenuItemsProvider_Factory implements Factory<MenuItemsProvider> {
  /**
   * ExploreMenuCriterion lives in this same package, so it needs no import.
   */
  private final Provider<ExploreMenuCriterion> exploreMenuCriterionProvider;

  private final Provider<NewChatCriterion> newChatCriterionProvider;

  private final Provider<ChatEnabledCriterion> chatEnabledCriterionProvider;

  private final Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider;

  private final Provider<GeoCriterion> geoCriterionProvider;

  private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;

  private final Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider;

  private final Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider;

  /**
   * The only non-criterion dependency, passed last to the constructor.
   */
  private final Provider<FeaturedTitleProvider> featuredTitleProviderProvider;

  /**
   * Stores the providers only; no dependency is fetched until get.
   */
  public MenuItemsProvider_Factory(
      Provider<ExploreMenuCriterion> exploreMenuCriterionProvider,
      Provider<NewChatCriterion> newChatCriterionProvider,
      Provider<ChatEnabledCriterion> chatEnabledCriterionProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider,
      Provider<GeoCriterion> geoCriterionProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider,
      Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider,
      Provider<FeaturedTitleProvider> featuredTitleProviderProvider) {
    this.exploreMenuCriterionProvider = exploreMenuCriterionProvider;
    this.newChatCriterionProvider = newChatCriterionProvider;
    this.chatEnabledCriterionProvider = chatEnabledCriterionProvider;
    this.newSectionNamesCriterionProvider = newSectionNamesCriterionProvider;
    this.geoCriterionProvider = geoCriterionProvider;
    this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
    this.exploreMainPageCriterionProvider = exploreMainPageCriterionProvider;
    this.hideCollectiveCriterionProvider = hideCollectiveCriterionProvider;
    this.featuredTitleProviderProvider = featuredTitleProviderProvider;
  }

  @Override
  public MenuItemsProvider get() {
    // All nine providers are resolved eagerly on each call, in constructor order.
    return newInstance(exploreMenuCriterionProvider.get(), newChatCriterionProvider.get(), chatEnabledCriterionProvider.get(), newSectionNamesCriterionProvider.get(), geoCriterionProvider.get(), recommendedFeedCriterionProvider.get(), exploreMainPageCriterionProvider.get(), hideCollectiveCriterionProvider.get(), featuredTitleProviderProvider.get());
  }

  public static MenuItemsProvider_Factory create(
      Provider<ExploreMenuCriterion> exploreMenuCriterionProvider,
      Provider<NewChatCriterion> newChatCriterionProvider,
      Provider<ChatEnabledCriterion> chatEnabledCriterionProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider,
      Provider<GeoCriterion> geoCriterionProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider,
      Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider,
      Provider<FeaturedTitleProvider> featuredTitleProviderProvider) {
    // Equivalent to the constructor; it exists so callers can build the factory without new.
    return new MenuItemsProvider_Factory(exploreMenuCriterionProvider, newChatCriterionProvider, chatEnabledCriterionProvider, newSectionNamesCriterionProvider, geoCriterionProvider, recommendedFeedCriterionProvider, exploreMainPageCriterionProvider, hideCollectiveCriterionProvider, featuredTitleProviderProvider);
  }

  public static MenuItemsProvider newInstance(ExploreMenuCriterion exploreMenuCriterion,
      NewChatCriterion newChatCriterion, ChatEnabledCriterion chatEnabledCriterion,
      NewSectionNamesCriterion newSectionNamesCriterion, GeoCriterion geoCriterion,
      RecommendedFeedCriterion recommendedFeedCriterion,
      ExploreMainPageCriterion exploreMainPageCriterion,
      HideCollectiveCriterion hideCollectiveCriterion,
      FeaturedTitleProvider featuredTitleProvider) {
    // Arguments are positional and must stay aligned with the MenuItemsProvider constructor's
    // parameter list.
    return new MenuItemsProvider(exploreMenuCriterion, newChatCriterion, chatEnabledCriterion, newSectionNamesCriterion, geoCriterion, recommendedFeedCriterion, exploreMainPageCriterion, hideCollectiveCriterion, featuredTitleProvider);
  }
}
