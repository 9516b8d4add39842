package mobi.garlavel.gallery_new;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.TrackingValueProvider;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewExtendedSlidingPanelListener_Factory implements Factory<NewExtendedSlidingPanelListener> {
  private final Provider<InnerEventsTracker> trackerProvider;

  private final Provider<NewOverlayController> controllerProvider;

  private final Provider<TrackingValueProvider> trackingValueProvider;

  public NewExtendedSlidingPanelListener_Factory(Provider<InnerEventsTracker> trackerProvider,
      Provider<NewOverlayController> controllerProvider,
      Provider<TrackingValueProvider> trackingValueProvider) {
    this.trackerProvider = trackerProvider;
    this.controllerProvider = controllerProvider;
    this.trackingValueProvider = trackingValueProvider;
  }

  @Override
  public NewExtendedSlidingPanelListener get() {
    return newInstance(trackerProvider.get(), controllerProvider.get(), trackingValueProvider.get());
  }

  public static NewExtendedSlidingPanelListener_Factory create(
      Provider<InnerEventsTracker> trackerProvider,
      Provider<NewOverlayController> controllerProvider,
      Provider<TrackingValueProvider> trackingValueProvider) {
    return new NewExtendedSlidingPanelListener_Factory(trackerProvider, controllerProvider, trackingValueProvider);
  }

  public static NewExtendedSlidingPanelListener newInstance(InnerEventsTracker tracker,
      NewOverlayController controller, TrackingValueProvider trackingValueProvider) {
    return new NewExtendedSlidingPanelListener(tracker, controller, trackingValueProvider);
  }
}
