/*
 * Dagger factory that produces a BlockedUsersProvider from a BlockedUsersRepository and an
 * AuthSessionManager. The binding is recorded as Singleton-scoped, yet get() calls the constructor
 * every time. Holding the single instance is left to the component that wraps this factory.
 */
package mobi.garlavel.messenger2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.messenger.repository.channels.BlockedUsersRepository;
import mobi.garlavel.social.auth.AuthSessionManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BlockedUsersProvider_Factory implements Factory<BlockedUsersProvider> {
  private final Provider<BlockedUsersRepository> repositoryProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  public BlockedUsersProvider_Factory(Provider<BlockedUsersRepository> repositoryProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
  }

  @Override
  public BlockedUsersProvider get() {
    return newInstance(repositoryProvider.get(), authSessionManagerProvider.get());
  }

  /**
   * Static entry point for generated component code. It only stores the providers, so nothing is
   * resolved until get.
   */
  public static BlockedUsersProvider_Factory create(
      Provider<BlockedUsersRepository> repositoryProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    return new BlockedUsersProvider_Factory(repositoryProvider, authSessionManagerProvider);
  }

  /**
   * Builds directly from already resolved dependencies, bypassing the providers.
   */
  public static BlockedUsersProvider newInstance(BlockedUsersRepository repository,
      AuthSessionManager authSessionManager) {
    return new BlockedUsersProvider(repository, authSessionManager);
  }
}
