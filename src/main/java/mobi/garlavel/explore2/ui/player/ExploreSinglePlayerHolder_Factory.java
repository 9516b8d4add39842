/*
 * Supplies ExploreSinglePlayerHolder objects by pulling an ExoPlayerFactory and an
 * ExploreTwoSimpleCacheProvider from their providers and handing them to the holder's constructor.
 * create stores the two providers, get resolves both eagerly on every call, and newInstance
 * performs the construction for callers that already hold both dependencies.
 */
package mobi.garlavel.explore2.ui.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.explore2.ui.player.cache.ExploreTwoSimpleCacheProvider;
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFactory;

/**
 * The ExploreTwoScope is only recorded here; get itself caches nothing, so one holder per scope
 * depends on the component keeping the first result rather than calling get again.
 */
@ScopeMetadata("mobi.garlavel.explore2.di.ExploreTwoScope")
@QualifierMetadata
@DaggerGenerated
public final class ExploreSinglePlayerHolder_Factory implements Factory<ExploreSinglePlayerHolder> {
  private final Provider<ExoPlayerFactory> exoPlayerFactoryProvider;

  private final Provider<ExploreTwoSimpleCacheProvider> exploreTwoSimpleCacheProviderProvider;

  public ExploreSinglePlayerHolder_Factory(
      Provider<ExoPlayerFactory> exoPlayerFactoryProvider,
      Provider<ExploreTwoSimpleCacheProvider> exploreTwoSimpleCacheProviderProvider) {
    this.exoPlayerFactoryProvider = exoPlayerFactoryProvider;
    this.exploreTwoSimpleCacheProviderProvider = exploreTwoSimpleCacheProviderProvider;
  }

  @Override
  public ExploreSinglePlayerHolder get() {
    // Arguments go in constructor order, player factory first and cache provider second.
    return newInstance(exoPlayerFactoryProvider.get(), exploreTwoSimpleCacheProviderProvider.get());
  }

  public static ExploreSinglePlayerHolder_Factory create(
      Provider<ExoPlayerFactory> exoPlayerFactoryProvider,
      Provider<ExploreTwoSimpleCacheProvider> exploreTwoSimpleCacheProviderProvider) {
    return new ExploreSinglePlayerHolder_Factory(exoPlayerFactoryProvider, exploreTwoSimpleCacheProviderProvider);
  }

  public static ExploreSinglePlayerHolder newInstance(ExoPlayerFactory exoPlayerFactory,
      ExploreTwoSimpleCacheProvider exploreTwoSimpleCacheProvider) {
    return new ExploreSinglePlayerHolder(exoPlayerFactory, exploreTwoSimpleCacheProvider);
  }
}
