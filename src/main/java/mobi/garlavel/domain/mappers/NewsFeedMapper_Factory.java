/*
 * Supplies NewsFeedMapper instances: get() resolves a NewsEntityMapper from the stored provider
 * and passes it to the static newInstance, which calls the constructor, so two get() calls produce
 * two separate mappers.
 */
package mobi.garlavel.domain.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewsFeedMapper_Factory implements Factory<NewsFeedMapper> {
  private final Provider<NewsEntityMapper> newsEntityMapperProvider;

  public NewsFeedMapper_Factory(Provider<NewsEntityMapper> newsEntityMapperProvider) {
    this.newsEntityMapperProvider = newsEntityMapperProvider;
  }

  @Override
  public NewsFeedMapper get() {
    return newInstance(newsEntityMapperProvider.get());
  }

  public static NewsFeedMapper_Factory create(Provider<NewsEntityMapper> newsEntityMapperProvider) {
    return new NewsFeedMapper_Factory(newsEntityMapperProvider);
  }

  /**
   * Static route for callers that already hold a NewsEntityMapper and want the mapper without
   * going through a provider.
   */
  public static NewsFeedMapper newInstance(NewsEntityMapper newsEntityMapper) {
    return new NewsFeedMapper(newsEntityMapper);
  }
}
