/*
 * Dagger Factory that builds a GalleryAnalyticsEventsManager by taking one value from each of its
 * four providers. The class stores no instance, so every get() constructs a new manager. The
 * GalleryScope metadata only records the scope on the bound class. create() wires the providers,
 * get() resolves them, and newInstance() skips them when the caller already holds the
 * dependencies.
 */
package mobi.garlavel.gallery.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.app.controllers.SoundController;
import mobi.garlavel.gallery.TrackingValueProvider;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class GalleryAnalyticsEventsManager_Factory implements Factory<GalleryAnalyticsEventsManager> {
  /**
   * Providers are kept instead of values, so each get() asks every provider again and never reuses
   * an earlier result.
   */
  private final Provider<InnerAnalytic> analyticProvider;

  private final Provider<SoundController> soundControllerProvider;

  private final Provider<ContentViewedPositionController> contentViewedPositionControllerProvider;

  private final Provider<TrackingValueProvider> trackingValueProviderProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public GalleryAnalyticsEventsManager_Factory(Provider<InnerAnalytic> analyticProvider,
      Provider<SoundController> soundControllerProvider,
      Provider<ContentViewedPositionController> contentViewedPositionControllerProvider,
      Provider<TrackingValueProvider> trackingValueProviderProvider) {
    this.analyticProvider = analyticProvider;
    this.soundControllerProvider = soundControllerProvider;
    this.contentViewedPositionControllerProvider = contentViewedPositionControllerProvider;
    this.trackingValueProviderProvider = trackingValueProviderProvider;
  }

  @Override
  public GalleryAnalyticsEventsManager get() {
    // Provider values are passed in the constructor's parameter order: analytics, sound, position
    // controller, tracking provider. Reordering them would fail to compile only where the types
    // differ.
    return newInstance(analyticProvider.get(), soundControllerProvider.get(), contentViewedPositionControllerProvider.get(), trackingValueProviderProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory object on each call.
   */
  public static GalleryAnalyticsEventsManager_Factory create(Provider<InnerAnalytic> analyticProvider,
      Provider<SoundController> soundControllerProvider,
      Provider<ContentViewedPositionController> contentViewedPositionControllerProvider,
      Provider<TrackingValueProvider> trackingValueProviderProvider) {
    return new GalleryAnalyticsEventsManager_Factory(analyticProvider, soundControllerProvider, contentViewedPositionControllerProvider, trackingValueProviderProvider);
  }

  /**
   * Calls the constructor directly, so the caller must supply all four dependencies already
   * resolved.
   */
  public static GalleryAnalyticsEventsManager newInstance(InnerAnalytic analytic,
      SoundController soundController, ContentViewedPositionController contentViewedPositionController,
      TrackingValueProvider trackingValueProvider) {
    return new GalleryAnalyticsEventsManager(analytic, soundController, contentViewedPositionController, trackingValueProvider);
  }
}
