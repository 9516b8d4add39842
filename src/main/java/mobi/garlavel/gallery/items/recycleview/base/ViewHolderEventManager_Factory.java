/*
 * Supplies ViewHolderEventManager instances to Dagger through one shared factory with no
 * dependencies. Both get() and newInstance() call the constructor, so each call yields a new
 * manager with an empty listener list.
 */
package mobi.garlavel.gallery.items.recycleview.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewHolderEventManager_Factory implements Factory<ViewHolderEventManager> {
  @Override
  public ViewHolderEventManager get() {
    return newInstance();
  }

  public static ViewHolderEventManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewHolderEventManager newInstance() {
    return new ViewHolderEventManager();
  }

  // INSTANCE is created once, on the first create() call, under JVM class-initialization locking.
  private static final class InstanceHolder {
    private static final ViewHolderEventManager_Factory INSTANCE = new ViewHolderEventManager_Factory();
  }
}
