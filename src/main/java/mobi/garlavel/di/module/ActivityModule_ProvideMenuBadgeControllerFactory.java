/*
 * Builds the activity-scoped MenuBadgeController from a badge criterion and four deferred
 * collaborators: the auth session manager and the repositories for geo requests, unread chats and
 * news. Only the criterion is resolved right away in get(). The other four are wrapped, so none of
 * them is built until the controller first asks for it. The module method does the construction,
 * and its result is checked for null before it is returned.
 */
package mobi.garlavel.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeCriterion;
import mobi.garlavel.main.toolbar.ab.badge.data.ChatsUnreadsMenuBadgeRepository;
import mobi.garlavel.main.toolbar.ab.badge.data.GeoRequestsMenuBadgeRepository;
import mobi.garlavel.main.toolbar.ab.badge.data.NewsMenuBadgeRepository;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * The ActivityScope metadata only records the scope. get() itself builds anew on each call, so
 * keeping one controller per activity depends on how the component holds this factory.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ActivityModule_ProvideMenuBadgeControllerFactory implements Factory<MenuBadgeController> {
  private final ActivityModule module;

  /**
   * The criterion is the only eager input. It is resolved on every get() before the controller
   * exists.
   */
  private final Provider<MenuBadgeCriterion> criterionProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<GeoRequestsMenuBadgeRepository> geoRequestsRepositoryProvider;

  private final Provider<ChatsUnreadsMenuBadgeRepository> chatsUnreadsRepositoryProvider;

  private final Provider<NewsMenuBadgeRepository> newsRepositoryProvider;

  public ActivityModule_ProvideMenuBadgeControllerFactory(ActivityModule module,
      Provider<MenuBadgeCriterion> criterionProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<GeoRequestsMenuBadgeRepository> geoRequestsRepositoryProvider,
      Provider<ChatsUnreadsMenuBadgeRepository> chatsUnreadsRepositoryProvider,
      Provider<NewsMenuBadgeRepository> newsRepositoryProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.geoRequestsRepositoryProvider = geoRequestsRepositoryProvider;
    this.chatsUnreadsRepositoryProvider = chatsUnreadsRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public MenuBadgeController get() {
    // DoubleCheck.lazy gives each dependency a Lazy that calls its provider at most once and then
    // returns the same object, so repeated get() calls on one Lazy never create a second
    // repository. Each call to this get() does make new Lazy wrappers, though.
    return provideMenuBadgeController(module, criterionProvider.get(), DoubleCheck.lazy(authSessionManagerProvider), DoubleCheck.lazy(geoRequestsRepositoryProvider), DoubleCheck.lazy(chatsUnreadsRepositoryProvider), DoubleCheck.lazy(newsRepositoryProvider));
  }

  public static ActivityModule_ProvideMenuBadgeControllerFactory create(ActivityModule module,
      Provider<MenuBadgeCriterion> criterionProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<GeoRequestsMenuBadgeRepository> geoRequestsRepositoryProvider,
      Provider<ChatsUnreadsMenuBadgeRepository> chatsUnreadsRepositoryProvider,
      Provider<NewsMenuBadgeRepository> newsRepositoryProvider) {
    return new ActivityModule_ProvideMenuBadgeControllerFactory(module, criterionProvider, authSessionManagerProvider, geoRequestsRepositoryProvider, chatsUnreadsRepositoryProvider, newsRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold the criterion and the Lazy handles. It adds
   * only the null check around ActivityModule.provideMenuBadgeController.
   */
  public static MenuBadgeController provideMenuBadgeController(ActivityModule instance,
      MenuBadgeCriterion criterion, Lazy<AuthSessionManager> authSessionManager,
      Lazy<GeoRequestsMenuBadgeRepository> geoRequestsRepository,
      Lazy<ChatsUnreadsMenuBadgeRepository> chatsUnreadsRepository,
      Lazy<NewsMenuBadgeRepository> newsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideMenuBadgeController(criterion, authSessionManager, geoRequestsRepository, chatsUnreadsRepository, newsRepository));
  }
}
