/*
 * Supplies RepublishInteraction objects from the content repository, a Gson and a tracking value
 * provider, the same three dependencies in the same order used for DeleteRepublishInteraction. The
 * factory stores Providers and, on every get, resolves all three and builds a new interaction
 * through newInstance.
 */
package mobi.garlavel.social.share.actions.republish;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository;
import mobi.garlavel.gallery.TrackingValueProvider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class RepublishInteraction_Factory implements Factory<RepublishInteraction> {
  private final Provider<GarlaVelContentRepository> repositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TrackingValueProvider> trackingProvider;

  public RepublishInteraction_Factory(Provider<GarlaVelContentRepository> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<TrackingValueProvider> trackingProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public RepublishInteraction get() {
    // Each call yields a distinct RepublishInteraction. Whether the repository, Gson or tracking
    // value are shared across calls depends only on their Providers.
    return newInstance(repositoryProvider.get(), gsonProvider.get(), trackingProvider.get());
  }

  public static RepublishInteraction_Factory create(
      Provider<GarlaVelContentRepository> repositoryProvider, Provider<Gson> gsonProvider,
      Provider<TrackingValueProvider> trackingProvider) {
    return new RepublishInteraction_Factory(repositoryProvider, gsonProvider, trackingProvider);
  }

  /**
   * Direct construction path for callers that already hold resolved dependencies.
   */
  public static RepublishInteraction newInstance(GarlaVelContentRepository repository, Gson gson,
      TrackingValueProvider trackingProvider) {
    return new RepublishInteraction(repository, gson, trackingProvider);
  }
}
