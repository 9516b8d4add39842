/*
 * Builds IssueTimeController objects from a NextIssueTimeDao and a LifecycleOwner. get() resolves
 * both providers and forwards them, DAO first, to newInstance, which calls the constructor; create
 * is the static entry that pairs the two providers into a factory. The annotations record a
 * Singleton scope and a Named qualifier on some dependency, but this class neither caches nor
 * checks either.
 */
package mobi.garlavel.main.menu;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.orm.dao.NextIssueTimeDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IssueTimeController_Factory implements Factory<IssueTimeController> {
  private final Provider<NextIssueTimeDao> nextIssueTimeDaoProvider;

  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  public IssueTimeController_Factory(Provider<NextIssueTimeDao> nextIssueTimeDaoProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    this.nextIssueTimeDaoProvider = nextIssueTimeDaoProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  @Override
  public IssueTimeController get() {
    return newInstance(nextIssueTimeDaoProvider.get(), lifecycleOwnerProvider.get());
  }

  public static IssueTimeController_Factory create(
      Provider<NextIssueTimeDao> nextIssueTimeDaoProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    return new IssueTimeController_Factory(nextIssueTimeDaoProvider, lifecycleOwnerProvider);
  }

  // Performs no null checks and passes both arguments straight to the constructor.
  public static IssueTimeController newInstance(NextIssueTimeDao nextIssueTimeDao,
      LifecycleOwner lifecycleOwner) {
    return new IssueTimeController(nextIssueTimeDao, lifecycleOwner);
  }
}
