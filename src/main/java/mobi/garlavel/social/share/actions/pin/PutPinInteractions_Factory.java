/*
 * Supplies PutPinInteractions objects from a content repository and a Gson. The Providers are
 * stored at construction, and each get call resolves both and builds a fresh instance through
 * newInstance.
 */
package mobi.garlavel.social.share.actions.pin;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PutPinInteractions_Factory implements Factory<PutPinInteractions> {
  private final Provider<GarlaVelContentRepository> repositoryProvider;

  private final Provider<Gson> gsonProvider;

  public PutPinInteractions_Factory(Provider<GarlaVelContentRepository> repositoryProvider,
      Provider<Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PutPinInteractions get() {
    // No instance is cached here, so two get calls give two distinct objects even when the
    // repository and Gson they receive are shared.
    return newInstance(repositoryProvider.get(), gsonProvider.get());
  }

  public static PutPinInteractions_Factory create(
      Provider<GarlaVelContentRepository> repositoryProvider, Provider<Gson> gsonProvider) {
    return new PutPinInteractions_Factory(repositoryProvider, gsonProvider);
  }

  public static PutPinInteractions newInstance(GarlaVelContentRepository repository, Gson gson) {
    return new PutPinInteractions(repository, gson);
  }
}
