/*
 * Supplies the activity-scoped ToolbarFlipperManager from
 * ActivityModule.getToolbarViewFlipperHelper, passing the MenuController only as a Lazy. Creating
 * the flipper manager therefore does not build the menu controller; that happens the first time
 * get() is called on the Lazy.
 */
package mobi.garlavel.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.main.toolbar.ToolbarFlipperManager;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_GetToolbarViewFlipperHelperFactory implements Factory<ToolbarFlipperManager> {
  private final ActivityModule module;

  private final Provider<MenuController> menuControllerProvider;

  public ActivityModule_GetToolbarViewFlipperHelperFactory(ActivityModule module,
      Provider<MenuController> menuControllerProvider) {
    this.module = module;
    this.menuControllerProvider = menuControllerProvider;
  }

  @Override
  public ToolbarFlipperManager get() {
    // A new DoubleCheck wrapper is made on each call, so menuControllerProvider.get() runs at most
    // once for each manager returned, however often that Lazy is read.
    return getToolbarViewFlipperHelper(module, DoubleCheck.lazy(menuControllerProvider));
  }

  public static ActivityModule_GetToolbarViewFlipperHelperFactory create(ActivityModule module,
      Provider<MenuController> menuControllerProvider) {
    return new ActivityModule_GetToolbarViewFlipperHelperFactory(module, menuControllerProvider);
  }

  public static ToolbarFlipperManager getToolbarViewFlipperHelper(ActivityModule module,
      Lazy<MenuController> menuController) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // manager.
    return Preconditions.checkNotNullFromProvides(module.getToolbarViewFlipperHelper(menuController));
  }
}
