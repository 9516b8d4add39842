/*
 * Supplies ContentUploadingLeftGalleryController, which needs no dependencies. create() hands out
 * one shared factory, and each get() constructs a new controller through newInstance().
 */
package mobi.garlavel.common.mobi.garlavel.content;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentUploadingLeftGalleryController_Factory implements Factory<ContentUploadingLeftGalleryController> {
  @Override
  public ContentUploadingLeftGalleryController get() {
    return newInstance();
  }

  public static ContentUploadingLeftGalleryController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentUploadingLeftGalleryController newInstance() {
    return new ContentUploadingLeftGalleryController();
  }

  /**
   * The JVM initialises INSTANCE only when create() first touches this holder class, and class
   * initialisation makes that single creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ContentUploadingLeftGalleryController_Factory INSTANCE = new ContentUploadingLeftGalleryController_Factory();
  }
}
