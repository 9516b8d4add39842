/*
 * Builds NewBlurItemControllerFactory objects for dependency injection and hands them the fake and
 * blocked blur controllers as Lazy handles rather than ready instances. get() wraps each stored
 * provider with DoubleCheck.lazy and passes both to newInstance, while create() and newInstance
 * let callers build the factory or its result directly.
 */
package mobi.garlavel.gallery_new.items.blur;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery_new.items.blur.blocked.NewBlockedBlurItemController;

/**
 * The empty scope metadata means no scope, so each get() yields a new NewBlurItemControllerFactory
 * with its own pair of Lazy handles.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewBlurItemControllerFactory_Factory implements Factory<NewBlurItemControllerFactory> {
  private final Provider<NewFakeBlurItemController> fakeBlurItemControllerProvider;

  private final Provider<NewBlockedBlurItemController> blockedBlurItemControllerProvider;

  public NewBlurItemControllerFactory_Factory(
      Provider<NewFakeBlurItemController> fakeBlurItemControllerProvider,
      Provider<NewBlockedBlurItemController> blockedBlurItemControllerProvider) {
    this.fakeBlurItemControllerProvider = fakeBlurItemControllerProvider;
    this.blockedBlurItemControllerProvider = blockedBlurItemControllerProvider;
  }

  @Override
  public NewBlurItemControllerFactory get() {
    // DoubleCheck.lazy holds off calling provider.get() until the first Lazy.get() and then keeps
    // returning that same object, so a controller is built only if the created factory asks for
    // it, and at most once per handle.
    return newInstance(DoubleCheck.lazy(fakeBlurItemControllerProvider), DoubleCheck.lazy(blockedBlurItemControllerProvider));
  }

  public static NewBlurItemControllerFactory_Factory create(
      Provider<NewFakeBlurItemController> fakeBlurItemControllerProvider,
      Provider<NewBlockedBlurItemController> blockedBlurItemControllerProvider) {
    return new NewBlurItemControllerFactory_Factory(fakeBlurItemControllerProvider, blockedBlurItemControllerProvider);
  }

  public static NewBlurItemControllerFactory newInstance(
      Lazy<NewFakeBlurItemController> fakeBlurItemController,
      Lazy<NewBlockedBlurItemController> blockedBlurItemController) {
    return new NewBlurItemControllerFactory(fakeBlurItemController, blockedBlurItemController);
  }
}
