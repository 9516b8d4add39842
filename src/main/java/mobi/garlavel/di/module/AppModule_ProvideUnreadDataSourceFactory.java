/*
 * Builds an UnreadDataSource through AppModule.provideUnreadDataSource, giving it the
 * recommended-feed criterion right away but the CountersDao only as a Lazy. get() is the path the
 * injection graph uses. The static provideUnreadDataSource can be called directly with already
 * built arguments and performs the same null check.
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

import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.gallery.unreadprogress.source.UnreadDataSource;
import mobi.garlavel.orm.dao.CountersDao;

/**
 * Both metadata annotations are empty, so there is no scope and no qualifier, and every get()
 * calls the module method anew.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideUnreadDataSourceFactory implements Factory<UnreadDataSource> {
  private final AppModule module;

  private final Provider<RecommendedFeedCriterion> criterionProvider;

  private final Provider<CountersDao> countersDaoProvider;

  public AppModule_ProvideUnreadDataSourceFactory(AppModule module,
      Provider<RecommendedFeedCriterion> criterionProvider,
      Provider<CountersDao> countersDaoProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
    this.countersDaoProvider = countersDaoProvider;
  }

  @Override
  public UnreadDataSource get() {
    // DoubleCheck.lazy defers countersDaoProvider.get() until the data source first asks the Lazy,
    // then keeps that instance. A new Lazy is made on each get() call, so this caching is per
    // returned data source.
    return provideUnreadDataSource(module, criterionProvider.get(), DoubleCheck.lazy(countersDaoProvider));
  }

  public static AppModule_ProvideUnreadDataSourceFactory create(AppModule module,
      Provider<RecommendedFeedCriterion> criterionProvider,
      Provider<CountersDao> countersDaoProvider) {
    return new AppModule_ProvideUnreadDataSourceFactory(module, criterionProvider, countersDaoProvider);
  }

  public static UnreadDataSource provideUnreadDataSource(AppModule instance,
      RecommendedFeedCriterion criterion, Lazy<CountersDao> countersDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnreadDataSource(criterion, countersDao));
  }
}
