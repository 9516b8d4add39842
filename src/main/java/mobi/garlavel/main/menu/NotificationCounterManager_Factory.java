/*
 * Assembles NotificationCounterManager objects from seven dependencies: a Lifecycle, the counters
 * DAO, the user data repository, an unread data source, preferences and two criterion objects.
 * Each dependency arrives as a Provider stored in a field. get() resolves all seven on every call
 * and passes them to newInstance, which calls the constructor in the same order, and create is the
 * static way to build the factory from the providers. The annotations record a Singleton scope and
 * a Named qualifier on some dependency, but neither is applied here, so repeated get() calls build
 * separate managers.
 */
package mobi.garlavel.main.menu;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.dialog.user.data.UserDataRepository;
import mobi.garlavel.gallery.SendFlagIsNewCriterion;
import mobi.garlavel.gallery.unreadprogress.recommended.FakeUnreadCriterion;
import mobi.garlavel.gallery.unreadprogress.source.UnreadDataSource;
import mobi.garlavel.orm.dao.CountersDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationCounterManager_Factory implements Factory<NotificationCounterManager> {
  // Providers are kept rather than values, so each get() uses whatever the provider returns at
  // that moment.
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<CountersDao> countersDaoProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<UnreadDataSource> unreadDataSourceProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<FakeUnreadCriterion> fakeUnreadCriterionProvider;

  private final Provider<SendFlagIsNewCriterion> sendFlagIsNewCriterionProvider;

  public NotificationCounterManager_Factory(Provider<Lifecycle> lifecycleProvider,
      Provider<CountersDao> countersDaoProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<UnreadDataSource> unreadDataSourceProvider, Provider<Prefs> prefsProvider,
      Provider<FakeUnreadCriterion> fakeUnreadCriterionProvider,
      Provider<SendFlagIsNewCriterion> sendFlagIsNewCriterionProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.countersDaoProvider = countersDaoProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.unreadDataSourceProvider = unreadDataSourceProvider;
    this.prefsProvider = prefsProvider;
    this.fakeUnreadCriterionProvider = fakeUnreadCriterionProvider;
    this.sendFlagIsNewCriterionProvider = sendFlagIsNewCriterionProvider;
  }

  @Override
  public NotificationCounterManager get() {
    // Arguments follow the constructor's parameter order exactly. Since Java evaluates them left
    // to right, the lifecycle is resolved first and the send-flag criterion last, and an exception
    // from any provider stops construction before later providers are asked.
    return newInstance(lifecycleProvider.get(), countersDaoProvider.get(), userDataRepositoryProvider.get(), unreadDataSourceProvider.get(), prefsProvider.get(), fakeUnreadCriterionProvider.get(), sendFlagIsNewCriterionProvider.get());
  }

  public static NotificationCounterManager_Factory create(Provider<Lifecycle> lifecycleProvider,
      Provider<CountersDao> countersDaoProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<UnreadDataSource> unreadDataSourceProvider, Provider<Prefs> prefsProvider,
      Provider<FakeUnreadCriterion> fakeUnreadCriterionProvider,
      Provider<SendFlagIsNewCriterion> sendFlagIsNewCriterionProvider) {
    return new NotificationCounterManager_Factory(lifecycleProvider, countersDaoProvider, userDataRepositoryProvider, unreadDataSourceProvider, prefsProvider, fakeUnreadCriterionProvider, sendFlagIsNewCriterionProvider);
  }

  // Passes the arguments through without checks, so a null here reaches the constructor unchanged.
  public static NotificationCounterManager newInstance(Lifecycle lifecycle,
      CountersDao countersDao, UserDataRepository userDataRepository,
      UnreadDataSource unreadDataSource, Prefs prefs, FakeUnreadCriterion fakeUnreadCriterion,
      SendFlagIsNewCriterion sendFlagIsNewCriterion) {
    return new NotificationCounterManager(lifecycle, countersDao, userDataRepository, unreadDataSource, prefs, fakeUnreadCriterion, sendFlagIsNewCriterion);
  }
}
