/*
 * Builds TopFragmentsController instances from providers of a FragmentManager, a
 * TrackingValueProvider and a GalleryTagListener, scoped to GalleryScope. The providers are stored
 * once, and each get() resolves all three and forwards them through newInstance to the
 * controller's constructor. The Named qualifier in the metadata means at least one of these
 * bindings is looked up by name, so the provider wired in must come from that named binding.
 */
package mobi.garlavel.gallery_new.slidingpanels;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.gallery.tag.GalleryTagListener;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopFragmentsController_Factory implements Factory<TopFragmentsController> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<TrackingValueProvider> trackingValueProvider;

  private final Provider<GalleryTagListener> galleryTagListenerProvider;

  public TopFragmentsController_Factory(Provider<FragmentManager> fragmentManagerProvider,
      Provider<TrackingValueProvider> trackingValueProvider,
      Provider<GalleryTagListener> galleryTagListenerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.trackingValueProvider = trackingValueProvider;
    this.galleryTagListenerProvider = galleryTagListenerProvider;
  }

  @Override
  public TopFragmentsController get() {
    // Returns a new controller on each call; the three providers are queried in constructor order
    // every time.
    return newInstance(fragmentManagerProvider.get(), trackingValueProvider.get(), galleryTagListenerProvider.get());
  }

  public static TopFragmentsController_Factory create(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<TrackingValueProvider> trackingValueProvider,
      Provider<GalleryTagListener> galleryTagListenerProvider) {
    return new TopFragmentsController_Factory(fragmentManagerProvider, trackingValueProvider, galleryTagListenerProvider);
  }

  // Does the same construction without providers, for callers that hold the values directly.
  public static TopFragmentsController newInstance(FragmentManager fragmentManager,
      TrackingValueProvider trackingValueProvider, GalleryTagListener galleryTagListener) {
    return new TopFragmentsController(fragmentManager, trackingValueProvider, galleryTagListener);
  }
}
