/*
 * Assembles RealExtraElementsRepository from three data-access objects and a comment mapper.
 * create stores the four providers, get resolves all of them eagerly on every call and hands them
 * to newInstance, which calls the constructor in the same positional order. With no scope
 * recorded, each get yields a separate repository, though the DAOs it receives may be shared
 * depending on their own bindings.
 */
package mobi.garlavel.extraElements.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.data.entity_new.mapper.CommentMapper;
import mobi.garlavel.messenger2.cache.dao.ChatEntityDao;
import mobi.garlavel.orm.dao.CommentCacheEntityDao;
import mobi.garlavel.orm.dao.ExtraElementDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RealExtraElementsRepository_Factory implements Factory<RealExtraElementsRepository> {
  private final Provider<ExtraElementDao> extraElementDaoProvider;

  private final Provider<ChatEntityDao> chatEntityDaoProvider;

  private final Provider<CommentMapper> commentMapperProvider;

  private final Provider<CommentCacheEntityDao> commentCacheEntityDaoProvider;

  public RealExtraElementsRepository_Factory(Provider<ExtraElementDao> extraElementDaoProvider,
      Provider<ChatEntityDao> chatEntityDaoProvider,
      Provider<CommentMapper> commentMapperProvider,
      Provider<CommentCacheEntityDao> commentCacheEntityDaoProvider) {
    this.extraElementDaoProvider = extraElementDaoProvider;
    this.chatEntityDaoProvider = chatEntityDaoProvider;
    this.commentMapperProvider = commentMapperProvider;
    this.commentCacheEntityDaoProvider = commentCacheEntityDaoProvider;
  }

  @Override
  public RealExtraElementsRepository get() {
    // Argument order must match newInstance: extra-element DAO, chat-entity DAO, comment mapper,
    // then comment-cache DAO; since all four types differ, a mismatch fails to compile rather than
    // miswiring.
    return newInstance(extraElementDaoProvider.get(), chatEntityDaoProvider.get(), commentMapperProvider.get(), commentCacheEntityDaoProvider.get());
  }

  public static RealExtraElementsRepository_Factory create(
      Provider<ExtraElementDao> extraElementDaoProvider,
      Provider<ChatEntityDao> chatEntityDaoProvider,
      Provider<CommentMapper> commentMapperProvider,
      Provider<CommentCacheEntityDao> commentCacheEntityDaoProvider) {
    return new RealExtraElementsRepository_Factory(extraElementDaoProvider, chatEntityDaoProvider, commentMapperProvider, commentCacheEntityDaoProvider);
  }

  /**
   * Callable directly with already-built dependencies, bypassing the providers entirely.
   */
  public static RealExtraElementsRepository newInstance(ExtraElementDao extraElementDao,
      ChatEntityDao chatEntityDao, CommentMapper commentMapper,
      CommentCacheEntityDao commentCacheEntityDao) {
    return new RealExtraElementsRepository(extraElementDao, chatEntityDao, commentMapper, commentCacheEntityDao);
  }
}
