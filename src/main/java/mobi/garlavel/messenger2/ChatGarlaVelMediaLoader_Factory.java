/*
 * Dagger factory that creates a ChatGarlaVelMediaLoader with a GarlaVelContentRepository taken
 * from a Provider at each get. The FragmentScope metadata names the scope the component uses when
 * caching the loader, and the factory itself keeps no instance.
 */
package mobi.garlavel.messenger2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class ChatGarlaVelMediaLoader_Factory implements Factory<ChatGarlaVelMediaLoader> {
  /**
   * The only dependency, held as a Provider so that resolution waits until get.
   */
  private final Provider<GarlaVelContentRepository> contentRepositoryProvider;

  public ChatGarlaVelMediaLoader_Factory(
      Provider<GarlaVelContentRepository> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public ChatGarlaVelMediaLoader get() {
    // Every call both resolves the repository provider and constructs a new loader.
    return newInstance(contentRepositoryProvider.get());
  }

  public static ChatGarlaVelMediaLoader_Factory create(
      Provider<GarlaVelContentRepository> contentRepositoryProvider) {
    return new ChatGarlaVelMediaLoader_Factory(contentRepositoryProvider);
  }

  public static ChatGarlaVelMediaLoader newInstance(GarlaVelContentRepository contentRepository) {
    return new ChatGarlaVelMediaLoader(contentRepository);
  }
}
