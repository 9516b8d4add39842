/*
 * Supplies FullscreenContentToolbarController objects. The chat and add-content toolbar
 * controllers are resolved on every get(). NewSectionNamesController is handed over as a Lazy, so
 * it is built only when the toolbar controller first needs it. The factory caches nothing, so each
 * get() yields a new toolbar controller.
 */
package mobi.garlavel.gallery_new.fullscreen;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.AddContentToolbarController;
import mobi.garlavel.gallery.ChatToolbarController;
import mobi.garlavel.main.toolbar.ab.tabs.NewSectionNamesController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FullscreenContentToolbarController_Factory implements Factory<FullscreenContentToolbarController> {
  /**
   * The providers are kept unresolved, so each get() can ask them again. Whether the same objects
   * come back depends on how those bindings are scoped.
   */
  private final Provider<ChatToolbarController> chatToolbarControllerProvider;

  private final Provider<AddContentToolbarController> addContentToolbarControllerProvider;

  private final Provider<NewSectionNamesController> newSectionNamesControllerProvider;

  public FullscreenContentToolbarController_Factory(
      Provider<ChatToolbarController> chatToolbarControllerProvider,
      Provider<AddContentToolbarController> addContentToolbarControllerProvider,
      Provider<NewSectionNamesController> newSectionNamesControllerProvider) {
    this.chatToolbarControllerProvider = chatToolbarControllerProvider;
    this.addContentToolbarControllerProvider = addContentToolbarControllerProvider;
    this.newSectionNamesControllerProvider = newSectionNamesControllerProvider;
  }

  @Override
  public FullscreenContentToolbarController get() {
    // DoubleCheck.lazy defers the NewSectionNamesController provider until first use and then
    // reuses that one result. A fresh Lazy is made per get(), so separate toolbar controllers do
    // not share it.
    return newInstance(chatToolbarControllerProvider.get(), addContentToolbarControllerProvider.get(), DoubleCheck.lazy(newSectionNamesControllerProvider));
  }

  public static FullscreenContentToolbarController_Factory create(
      Provider<ChatToolbarController> chatToolbarControllerProvider,
      Provider<AddContentToolbarController> addContentToolbarControllerProvider,
      Provider<NewSectionNamesController> newSectionNamesControllerProvider) {
    return new FullscreenContentToolbarController_Factory(chatToolbarControllerProvider, addContentToolbarControllerProvider, newSectionNamesControllerProvider);
  }

  /**
   * Argument order must mirror the FullscreenContentToolbarController constructor. The third
   * argument is a Lazy, so callers using this directly must supply a Lazy rather than a resolved
   * NewSectionNamesController.
   */
  public static FullscreenContentToolbarController newInstance(
      ChatToolbarController chatToolbarController, AddContentToolbarController addContentToolbarController, Lazy<NewSectionNamesController> newSectionNamesController) {
    return new FullscreenContentToolbarController(chatToolbarController, addContentToolbarController, newSectionNamesController);
  }
}
