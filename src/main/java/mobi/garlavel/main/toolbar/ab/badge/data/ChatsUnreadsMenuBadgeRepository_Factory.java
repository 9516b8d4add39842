/*
 * Creates ChatsUnreadsMenuBadgeRepository from a single UnreadCountMessagesUpdater. get() resolves
 * the updater from its provider and passes it through newInstance to the constructor, while
 * create() builds the factory itself.
 */
package mobi.garlavel.main.toolbar.ab.badge.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater;

/**
 * No scope is recorded, so every get() returns a new repository, each built around whatever
 * updater the provider returns at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatsUnreadsMenuBadgeRepository_Factory implements Factory<ChatsUnreadsMenuBadgeRepository> {
  private final Provider<UnreadCountMessagesUpdater> unreadCountMessagesUpdaterProvider;

  public ChatsUnreadsMenuBadgeRepository_Factory(
      Provider<UnreadCountMessagesUpdater> unreadCountMessagesUpdaterProvider) {
    this.unreadCountMessagesUpdaterProvider = unreadCountMessagesUpdaterProvider;
  }

  @Override
  public ChatsUnreadsMenuBadgeRepository get() {
    // The updater is fetched again on each call rather than stored.
    return newInstance(unreadCountMessagesUpdaterProvider.get());
  }

  public static ChatsUnreadsMenuBadgeRepository_Factory create(
      Provider<UnreadCountMessagesUpdater> unreadCountMessagesUpdaterProvider) {
    return new ChatsUnreadsMenuBadgeRepository_Factory(unreadCountMessagesUpdaterProvider);
  }

  public static ChatsUnreadsMenuBadgeRepository newInstance(
      UnreadCountMessagesUpdater unreadCountMessagesUpdater) {
    return new ChatsUnreadsMenuBadgeRepository(unreadCountMessagesUpdater);
  }
}
