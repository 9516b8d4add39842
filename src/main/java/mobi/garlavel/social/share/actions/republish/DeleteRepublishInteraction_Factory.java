/*
 * Supplies DeleteRepublishInteraction objects from three dependencies: the content repository, a
 * Gson and a tracking value provider. The factory holds only Providers, so each get resolves all
 * three afresh and passes them to newInstance. No object is kept between calls.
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
public final class DeleteRepublishInteraction_Factory implements Factory<DeleteRepublishInteraction> {
  private final Provider<GarlaVelContentRepository> repositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TrackingValueProvider> trackingProvider;

  public DeleteRepublishInteraction_Factory(Provider<GarlaVelContentRepository> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<TrackingValueProvider> trackingProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public DeleteRepublishInteraction get() {
    // Resolved in the order repository, Gson, tracking. An exception from an earlier Provider
    // means the later ones are never called.
    return newInstance(repositoryProvider.get(), gsonProvider.get(), trackingProvider.get());
  }

  public static DeleteRepublishInteraction_Factory create(
      Provider<GarlaVelContentRepository> repositoryProvider, Provider<Gson> gsonProvider,
      Provider<TrackingValueProvider> trackingProvider) {
    return new DeleteRepublishInteraction_Factory(repositoryProvider, gsonProvider, trackingProvider);
  }

  /**
   * Lets code that already has the three dependencies build the interaction directly, with no
   * Providers involved.
   */
  public static DeleteRepublishInteraction newInstance(GarlaVelContentRepository repository, Gson gson,
      TrackingValueProvider trackingProvider) {
    return new DeleteRepublishInteraction(repository, gson, trackingProvider);
  }
}
