/*
 * Dagger factory that builds an ItemProjectElementParamsMapper from an ExtraElementsRepository
 * taken from its provider. Its empty scope metadata names no scope.
 */
package mobi.garlavel.gallery.adapter.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.extraElements.session.ExtraElementsRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ItemProjectElementParamsMapper_Factory implements Factory<ItemProjectElementParamsMapper> {
  private final Provider<ExtraElementsRepository> repositoryProvider;

  public ItemProjectElementParamsMapper_Factory(
      Provider<ExtraElementsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ItemProjectElementParamsMapper get() {
    // Each get() asks the provider for a repository and builds a new mapper around it.
    return newInstance(repositoryProvider.get());
  }

  public static ItemProjectElementParamsMapper_Factory create(
      Provider<ExtraElementsRepository> repositoryProvider) {
    return new ItemProjectElementParamsMapper_Factory(repositoryProvider);
  }

  /**
   * Builds a mapper directly from a given repository, skipping the provider.
   */
  public static ItemProjectElementParamsMapper newInstance(ExtraElementsRepository repository) {
    return new ItemProjectElementParamsMapper(repository);
  }
}
