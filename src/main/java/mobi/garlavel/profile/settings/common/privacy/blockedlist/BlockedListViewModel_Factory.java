/*
 * Creates BlockedListViewModel instances for Dagger, taking a BlockedUsersLoader from its provider
 * on each get() call. The static create() builds the factory and newInstance() calls the
 * constructor directly.
 */
package mobi.garlavel.profile.settings.common.privacy.blockedlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BlockedListViewModel_Factory implements Factory<BlockedListViewModel> {
  private final Provider<BlockedUsersLoader> loaderProvider;

  public BlockedListViewModel_Factory(Provider<BlockedUsersLoader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public BlockedListViewModel get() {
    return newInstance(loaderProvider.get());
  }

  public static BlockedListViewModel_Factory create(Provider<BlockedUsersLoader> loaderProvider) {
    return new BlockedListViewModel_Factory(loaderProvider);
  }

  public static BlockedListViewModel newInstance(BlockedUsersLoader loader) {
    return new BlockedListViewModel(loader);
  }
}
