/*
 * Builds GalleryContentController objects for Dagger. Each get() pulls a
 * GalleryAnalyticsEventsManager from the stored provider and passes it to the controller's
 * constructor. create() wraps a provider in a new factory, and newInstance() skips the provider
 * for callers that already hold a manager.
 */
package mobi.garlavel.gallery.items.recycleview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GalleryContentController_Factory implements Factory<GalleryContentController> {
  private final Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider;

  public GalleryContentController_Factory(
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider) {
    this.analyticsEventsManagerProvider = analyticsEventsManagerProvider;
  }

  @Override
  public GalleryContentController get() {
    // The provider is asked on every call, so whether controllers share one manager depends on how
    // that provider is scoped.
    return newInstance(analyticsEventsManagerProvider.get());
  }

  public static GalleryContentController_Factory create(
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider) {
    return new GalleryContentController_Factory(analyticsEventsManagerProvider);
  }

  public static GalleryContentController newInstance(
      GalleryAnalyticsEventsManager analyticsEventsManager) {
    return new GalleryContentController(analyticsEventsManager);
  }
}
