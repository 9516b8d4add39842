/*
 * Assembles the activity-scoped MenuViewHolder from thirteen inputs. Seven of them are the
 * Activity, the main menu adapter, the unread message count updater, the menu actions director,
 * the toolbar resources holder, a menu items source and an interstitial click controller. The
 * other six are criterion objects. get() pulls one instance from each provider, left to right in
 * declaration order, and passes them positionally to ActivityModule.provideMenuViewHolder, whose
 * non-null result it returns. No input is deferred, so creating the holder requires every one of
 * them at that moment. The static create and provideMenuViewHolder mirror the constructor and
 * get() for callers that wire things by hand.
 */
package mobi.garlavel.di.module;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion;
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion;
import mobi.garlavel.gallery.ab.ProfileNavbarCriterion;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController;
import mobi.garlavel.main.menu.MenuActionsDirector;
import mobi.garlavel.main.menu.regular.MainMenuAdapter;
import mobi.garlavel.main.menu.regular.MenuItemsProvider;
import mobi.garlavel.main.menu.regular.MenuToolbarResourcesHolder;
import mobi.garlavel.main.menu.regular.MenuViewHolder;
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater;
import mobi.garlavel.search.explore.ExploreMainPageCriterion;

/**
 * The scope is only recorded here. get() calls the module each time, and any reuse within an
 * activity comes from the component that holds this factory.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ActivityModule_ProvideMenuViewHolderFactory implements Factory<MenuViewHolder> {
  private final ActivityModule module;

  /**
   * Yields the Activity that the holder receives directly. It is resolved afresh on each get(),
   * like every other provider here.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<MainMenuAdapter> adapterProvider;

  private final Provider<UnreadCountMessagesUpdater> updaterProvider;

  private final Provider<MenuActionsDirector> directorProvider;

  private final Provider<MenuToolbarResourcesHolder> resourcesHolderProvider;

  private final Provider<FeaturedCollectiveTabsInMenuCriterion> featuredTabsCriterionProvider;

  private final Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider;

  /**
   * This field is a Provider of MenuItemsProvider. The parameter with the same name in
   * provideMenuViewHolder is the MenuItemsProvider instance itself, so read the types before
   * renaming either one.
   */
  private final Provider<MenuItemsProvider> menuItemsProvider;

  private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;

  private final Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider;

  /**
   * The interstitial click controller is passed eagerly like the rest. Building the holder
   * therefore also obtains this controller.
   */
  private final Provider<InterstitialActionClickController> interstitialClickControllerProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  private final Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider;

  /**
   * Parameter order here must match create and the call in get(). All thirteen types differ, so a
   * swapped provider fails to compile rather than silently miswiring.
   */
  public ActivityModule_ProvideMenuViewHolderFactory(ActivityModule module,
      Provider<Activity> activityProvider, Provider<MainMenuAdapter> adapterProvider,
      Provider<UnreadCountMessagesUpdater> updaterProvider,
      Provider<MenuActionsDirector> directorProvider,
      Provider<MenuToolbarResourcesHolder> resourcesHolderProvider,
      Provider<FeaturedCollectiveTabsInMenuCriterion> featuredTabsCriterionProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider,
      Provider<MenuItemsProvider> menuItemsProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider,
      Provider<InterstitialActionClickController> interstitialClickControllerProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.updaterProvider = updaterProvider;
    this.directorProvider = directorProvider;
    this.resourcesHolderProvider = resourcesHolderProvider;
    this.featuredTabsCriterionProvider = featuredTabsCriterionProvider;
    this.newSectionNamesCriterionProvider = newSectionNamesCriterionProvider;
    this.menuItemsProvider = menuItemsProvider;
    this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
    this.exploreMainPageCriterionProvider = exploreMainPageCriterionProvider;
    this.interstitialClickControllerProvider = interstitialClickControllerProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    this.profileNavbarCriterionProvider = profileNavbarCriterionProvider;
  }

  @Override
  public MenuViewHolder get() {
    // Every provider's get() runs exactly once per call, in argument order. Adding a new
    // dependency means a field, a constructor parameter, a create parameter and a position in both
    // this call and provideMenuViewHolder.
    return provideMenuViewHolder(module, activityProvider.get(), adapterProvider.get(), updaterProvider.get(), directorProvider.get(), resourcesHolderProvider.get(), featuredTabsCriterionProvider.get(), newSectionNamesCriterionProvider.get(), menuItemsProvider.get(), recommendedFeedCriterionProvider.get(), exploreMainPageCriterionProvider.get(), interstitialClickControllerProvider.get(), verticalFeedBarrelCriterionProvider.get(), profileNavbarCriterionProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameters. It returns a new factory each
   * time and holds no shared state.
   */
  public static ActivityModule_ProvideMenuViewHolderFactory create(ActivityModule module,
      Provider<Activity> activityProvider, Provider<MainMenuAdapter> adapterProvider,
      Provider<UnreadCountMessagesUpdater> updaterProvider,
      Provider<MenuActionsDirector> directorProvider,
      Provider<MenuToolbarResourcesHolder> resourcesHolderProvider,
      Provider<FeaturedCollectiveTabsInMenuCriterion> featuredTabsCriterionProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider,
      Provider<MenuItemsProvider> menuItemsProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider,
      Provider<InterstitialActionClickController> interstitialClickControllerProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider) {
    return new ActivityModule_ProvideMenuViewHolderFactory(module, activityProvider, adapterProvider, updaterProvider, directorProvider, resourcesHolderProvider, featuredTabsCriterionProvider, newSectionNamesCriterionProvider, menuItemsProvider, recommendedFeedCriterionProvider, exploreMainPageCriterionProvider, interstitialClickControllerProvider, verticalFeedBarrelCriterionProvider, profileNavbarCriterionProvider);
  }

  /**
   * Takes already resolved objects rather than providers. Callers that have the instances can
   * build a holder without going through get().
   */
  public static MenuViewHolder provideMenuViewHolder(ActivityModule instance, Activity activity,
      MainMenuAdapter adapter, UnreadCountMessagesUpdater updater, MenuActionsDirector director,
      MenuToolbarResourcesHolder resourcesHolder,
      FeaturedCollectiveTabsInMenuCriterion featuredTabsCriterion,
      NewSectionNamesCriterion newSectionNamesCriterion, MenuItemsProvider menuItemsProvider,
      RecommendedFeedCriterion recommendedFeedCriterion,
      ExploreMainPageCriterion exploreMainPageCriterion,
      InterstitialActionClickController interstitialClickController,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion,
      ProfileNavbarCriterion profileNavbarCriterion) {
    // The arguments are forwarded in the module method's parameter order. A null return throws
    // NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuViewHolder(activity, adapter, updater, director, resourcesHolder, featuredTabsCriterion, newSectionNamesCriterion, menuItemsProvider, recommendedFeedCriterion, exploreMainPageCriterion, interstitialClickController, verticalFeedBarrelCriterion, profileNavbarCriterion));
  }
}
