/*
 * Builds RestartGalleryController objects for dependency injection. The constructor or create
 * stores six providers. Each get() call pulls one value from every provider in a fixed order and
 * hands them to newInstance, which calls the controller's constructor. Nothing is cached here, so
 * every get() returns a new controller even though an activity scope is recorded on the class. The
 * parameter order of the constructor, create, get and newInstance must stay aligned with the
 * controller's constructor.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.cache.CurrentMenuItemProvider;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.main.menu.MenuActionsDirector;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.menu.regular.MenuViewHolder;

/**
 * The activity scope is recorded only as a string. get() below never reads it, so this annotation
 * alone does not make controllers shared.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class RestartGalleryController_Factory implements Factory<RestartGalleryController> {
  /**
   * Providers are stored instead of resolved values, so no dependency is fetched until get() runs.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<RootMenuItemProvider> rootMenuItemProvider;

  private final Provider<MenuActionsDirector> menuActionsDirectorProvider;

  private final Provider<MenuViewHolder> menuViewHolderProvider;

  private final Provider<CurrentMenuItemProvider> currentMenuItemProvider;

  public RestartGalleryController_Factory(Provider<FragmentActivity> activityProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<RootMenuItemProvider> rootMenuItemProvider,
      Provider<MenuActionsDirector> menuActionsDirectorProvider,
      Provider<MenuViewHolder> menuViewHolderProvider,
      Provider<CurrentMenuItemProvider> currentMenuItemProvider) {
    this.activityProvider = activityProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.rootMenuItemProvider = rootMenuItemProvider;
    this.menuActionsDirectorProvider = menuActionsDirectorProvider;
    this.menuViewHolderProvider = menuViewHolderProvider;
    this.currentMenuItemProvider = currentMenuItemProvider;
  }

  @Override
  public RestartGalleryController get() {
    // Each provider is called exactly once per get(), left to right in parameter order. If one
    // throws, creation stops before the controller constructor runs.
    return newInstance(activityProvider.get(), rootNavigationControllerProvider.get(), rootMenuItemProvider.get(), menuActionsDirectorProvider.get(), menuViewHolderProvider.get(), currentMenuItemProvider.get());
  }

  /**
   * This is a static equivalent of the constructor and does no checks. A null provider only fails
   * later, when get() calls it.
   */
  public static RestartGalleryController_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<RootMenuItemProvider> rootMenuItemProvider,
      Provider<MenuActionsDirector> menuActionsDirectorProvider,
      Provider<MenuViewHolder> menuViewHolderProvider,
      Provider<CurrentMenuItemProvider> currentMenuItemProvider) {
    return new RestartGalleryController_Factory(activityProvider, rootNavigationControllerProvider, rootMenuItemProvider, menuActionsDirectorProvider, menuViewHolderProvider, currentMenuItemProvider);
  }

  /**
   * Builds a controller straight from resolved values without any provider. get() delegates here
   * so construction happens in one place.
   */
  public static RestartGalleryController newInstance(FragmentActivity activity,
      RootNavigationController rootNavigationController, RootMenuItemProvider rootMenuItemProvider,
      MenuActionsDirector menuActionsDirector, MenuViewHolder menuViewHolder,
      CurrentMenuItemProvider currentMenuItemProvider) {
    return new RestartGalleryController(activity, rootNavigationController, rootMenuItemProvider, menuActionsDirector, menuViewHolder, currentMenuItemProvider);
  }
}
