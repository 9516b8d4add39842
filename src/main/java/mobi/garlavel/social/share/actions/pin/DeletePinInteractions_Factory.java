/*
 * Builds DeletePinInteractions objects for Dagger from a content repository and a Gson instance,
 * each taken from its Provider. get asks both Providers on every call and hands the results to
 * newInstance, which is the one place the constructor is called.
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
public final class DeletePinInteractions_Factory implements Factory<DeletePinInteractions> {
  private final Provider<GarlaVelContentRepository> repositoryProvider;

  private final Provider<Gson> gsonProvider;

  public DeletePinInteractions_Factory(Provider<GarlaVelContentRepository> repositoryProvider,
      Provider<Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeletePinInteractions get() {
    // Providers are asked left to right, repository first, and if one throws, the Gson Provider is
    // never called and no object is built.
    return newInstance(repositoryProvider.get(), gsonProvider.get());
  }

  public static DeletePinInteractions_Factory create(
      Provider<GarlaVelContentRepository> repositoryProvider, Provider<Gson> gsonProvider) {
    return new DeletePinInteractions_Factory(repositoryProvider, gsonProvider);
  }

  public static DeletePinInteractions newInstance(GarlaVelContentRepository repository, Gson gson) {
    return new DeletePinInteractions(repository, gson);
  }
}
