/*
 * Dagger factory for CommentsFadingController, which needs a CommentsManager and a
 * KeyboardController. Each get call resolves both providers, the manager first, and passes them to
 * newInstance. Any fragment-scoped caching is left to the component, since the scope here is only
 * metadata.
 */
package mobi.garlavel.comments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.comments.viewmodels.CommentsManager;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class CommentsFadingController_Factory implements Factory<CommentsFadingController> {
  private final Provider<CommentsManager> managerProvider;

  private final Provider<KeyboardController> keyboardControllerProvider;

  public CommentsFadingController_Factory(Provider<CommentsManager> managerProvider,
      Provider<KeyboardController> keyboardControllerProvider) {
    this.managerProvider = managerProvider;
    this.keyboardControllerProvider = keyboardControllerProvider;
  }

  @Override
  public CommentsFadingController get() {
    return newInstance(managerProvider.get(), keyboardControllerProvider.get());
  }

  /**
   * Only stores the providers, so neither dependency is built when the factory is created.
   */
  public static CommentsFadingController_Factory create(
      Provider<CommentsManager> managerProvider,
      Provider<KeyboardController> keyboardControllerProvider) {
    return new CommentsFadingController_Factory(managerProvider, keyboardControllerProvider);
  }

  /**
   * Builds directly from ready objects, with no provider lookup.
   */
  public static CommentsFadingController newInstance(CommentsManager manager,
      KeyboardController keyboardController) {
    return new CommentsFadingController(manager, keyboardController);
  }
}
