/*
 * Builds NewGalleryUXStateSlidingPanelHelper objects for Dagger. get() takes a
 * GalleryUXStateController from the stored Provider and passes it to newInstance, which calls the
 * constructor. create() wraps a Provider in a new factory.
 */
package mobi.garlavel.gallery_new.ux;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.ux.GalleryUXStateController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewGalleryUXStateSlidingPanelHelper_Factory implements Factory<NewGalleryUXStateSlidingPanelHelper> {
  private final Provider<GalleryUXStateController> controllerProvider;

  public NewGalleryUXStateSlidingPanelHelper_Factory(
      Provider<GalleryUXStateController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public NewGalleryUXStateSlidingPanelHelper get() {
    // Nothing is cached here, so each call builds a new helper and queries the Provider again.
    return newInstance(controllerProvider.get());
  }

  public static NewGalleryUXStateSlidingPanelHelper_Factory create(
      Provider<GalleryUXStateController> controllerProvider) {
    return new NewGalleryUXStateSlidingPanelHelper_Factory(controllerProvider);
  }

  public static NewGalleryUXStateSlidingPanelHelper newInstance(
      GalleryUXStateController controller) {
    return new NewGalleryUXStateSlidingPanelHelper(controller);
  }
}
