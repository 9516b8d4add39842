/*
 * Supplies CollectiveAnnounceRepository to Dagger from the feed cache ORM repository provider. get
 * resolves that provider on each call and wraps the result in a new repository. create only stores
 * the provider, and newInstance builds from an instance already in hand.
 */
package mobi.garlavel.gallery.items.announce;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.data.orm.room.feed.FeedCacheOrmRepository;

/**
 * The metadata records FragmentScope. The repository therefore lives as long as the fragment-level
 * component, unlike the unscoped presenter and binder factories beside it.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectiveAnnounceRepository_Factory implements Factory<CollectiveAnnounceRepository> {
  private final Provider<FeedCacheOrmRepository> feedCacheOrmRepositoryProvider;

  public CollectiveAnnounceRepository_Factory(
      Provider<FeedCacheOrmRepository> feedCacheOrmRepositoryProvider) {
    this.feedCacheOrmRepositoryProvider = feedCacheOrmRepositoryProvider;
  }

  @Override
  public CollectiveAnnounceRepository get() {
    // Resolved on every get call. Keeping a single instance per fragment is handled by the
    // component, not by this factory.
    return newInstance(feedCacheOrmRepositoryProvider.get());
  }

  public static CollectiveAnnounceRepository_Factory create(
      Provider<FeedCacheOrmRepository> feedCacheOrmRepositoryProvider) {
    return new CollectiveAnnounceRepository_Factory(feedCacheOrmRepositoryProvider);
  }

  public static CollectiveAnnounceRepository newInstance(
      FeedCacheOrmRepository feedCacheOrmRepository) {
    return new CollectiveAnnounceRepository(feedCacheOrmRepository);
  }
}
